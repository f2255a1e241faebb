/*
 * Tool tiers, each carrying the number given in its constructor and read back through getNumVal.
 */
package com.selvivex.Enhance.Enums;

public enum MiningLevel {
	HAND(0), WOOD(1), STONE(2), IRON(3), GOLD(4), DIAMOND(5);
	
	private int numVal;

    MiningLevel(int numVal) {
        this.numVal = numVal;
    }

    public int getNumVal() {
        return numVal;
    }
}
