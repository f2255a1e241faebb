package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API: an entity of the stand-in world. toString tells all the plug-in can set on it.
 */
public class Entity {

	private final List<EntityType> passengers = new ArrayList<>();
	private String customName;
	private boolean customNameVisible;
	private boolean silent;

	public EntityType getType() {
		for (EntityType type : EntityType.values()) {
			if (type.getEntityClass() == getClass()) return type;
		}
		return null;
	}

	public boolean addPassenger(Entity passenger) {
		return passengers.add(passenger.getType());
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	@Override
	public String toString() {
		return getType() + " name=" + customName + " shown=" + customNameVisible + " silent=" + silent + " passengers=" + passengers;
	}
}
