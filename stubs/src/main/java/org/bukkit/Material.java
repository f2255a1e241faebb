package org.bukkit;

/**
 * Stand-in for the Bukkit API of Minecraft 1.12: the block and item kinds that the plug-in and the stand-in
 * world use, under that generation's names.
 */
public enum Material {
	AIR, STONE,
	COAL_ORE, DIAMOND_ORE, EMERALD_ORE, GLOWING_REDSTONE_ORE, GOLD_ORE, IRON_ORE, LAPIS_ORE, QUARTZ_ORE, REDSTONE_ORE,
	COAL, DIAMOND, EMERALD, INK_SACK, QUARTZ, REDSTONE,
	WOOD_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLD_PICKAXE, DIAMOND_PICKAXE;
}
