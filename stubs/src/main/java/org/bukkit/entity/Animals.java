package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: a passive animal, such as a pig.
 */
public class Animals extends LivingEntity {
}
