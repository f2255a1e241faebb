package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: a hostile mob, such as a zombie.
 */
public class Monster extends LivingEntity {
}
