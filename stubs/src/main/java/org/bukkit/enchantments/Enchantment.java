package org.bukkit.enchantments;

/**
 * Stand-in for the Bukkit API: the enchantments the plug-in reads, Fortune and Unbreaking.
 */
public enum Enchantment {
	LOOT_BONUS_BLOCKS, DURABILITY;
}
