package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: a bat, neither hostile nor an animal.
 */
public class Bat extends LivingEntity {
}
