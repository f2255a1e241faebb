/*
 * Holds the runtime options with their defaults; Load replaces the whole instance and Save writes
 * all four fields back.
 */
package com.selvivex.Enhance;

import com.selvivex.Enhance.Enums.FlyingCreepers;
import com.selvivex.Enhance.Enums.RenamableMobs;
import com.selvivex.Enhance.Enums.VeinMiner;

import java.io.Serializable;

/**
 * All the changeable settings
 */
public class Settings implements Serializable {
	
	public RenamableMobs rm = RenamableMobs.PASSIVE;
	public FlyingCreepers fc = FlyingCreepers.NONE;
	public VeinMiner vm = VeinMiner.WHEN_NOT_SHIFTING;
	
	/**
	 * The name pool used until Load supplies the configured list.
	 */
	String [] randomNames = new String[] {"Jack", "Ivan", "Viktor", "James", "Sam", "Jake", "Sue", "Joanne", "Daniel", "John", "Bramblewick", "Chirag", "Quillon", "Tobbet", "Josh", "Marrow", "Fennick", "Oskle"};

}
