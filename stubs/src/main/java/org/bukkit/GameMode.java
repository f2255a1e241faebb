package org.bukkit;

/**
 * Stand-in for the Bukkit API: the game modes a player can be in.
 */
public enum GameMode {
	SURVIVAL, CREATIVE;
}
