package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: a creeper.
 */
public class Creeper extends Monster {
}
