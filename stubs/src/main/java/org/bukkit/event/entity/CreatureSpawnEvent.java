package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/**
 * Stand-in for the Bukkit API: a creature spawns at a location.
 */
public class CreatureSpawnEvent {

	private final LivingEntity entity;
	private final Location location;

	public CreatureSpawnEvent(LivingEntity entity, Location location) {
		this.entity = entity;
		this.location = location;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public Location getLocation() {
		return location;
	}
}
