package org.bukkit.potion;

/**
 * Stand-in for the Bukkit API: the potion effect the plug-in gives.
 */
public enum PotionEffectType {
	INVISIBILITY;
}
