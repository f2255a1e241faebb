package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API: one block of the stand-in world.
 */
public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/**
	 * What breaking the block gives in Minecraft 1.12, one item each: an ore its mineral, most blocks themselves.
	 */
	public Collection<ItemStack> getDrops() {
		Material drop;
		switch (type) {
			case AIR: return Collections.emptyList();
			case COAL_ORE: drop = Material.COAL;
				break;
			case DIAMOND_ORE: drop = Material.DIAMOND;
				break;
			case EMERALD_ORE: drop = Material.EMERALD;
				break;
			case REDSTONE_ORE:
			case GLOWING_REDSTONE_ORE: drop = Material.REDSTONE;
				break;
			case LAPIS_ORE: drop = Material.INK_SACK;
				break;
			case QUARTZ_ORE: drop = Material.QUARTZ;
				break;
			default: drop = type;
		}
		return Collections.singletonList(new ItemStack(drop));
	}
}
