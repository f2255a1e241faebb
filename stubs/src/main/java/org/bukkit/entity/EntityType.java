package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: the kinds of creature that the stand-in world spawns, each with its class.
 */
public enum EntityType {
	CREEPER(Creeper.class), BAT(Bat.class), ZOMBIE(Monster.class), PIG(Animals.class);

	private final Class<? extends LivingEntity> entityClass;

	EntityType(Class<? extends LivingEntity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends LivingEntity> getEntityClass() {
		return entityClass;
	}
}
