package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for a Minecraft world: blocks at whole coordinates (AIR where nothing was placed), the items and
 * entities in it, and its time of day in ticks.
 */
public class World {

	private final Server server;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	final List<ItemStack> items = new ArrayList<>();
	final List<Entity> entities = new ArrayList<>();
	long time;

	World(Server server) {
		this.server = server;
	}

	public long getTime() {
		return time;
	}

	public Block getBlockAt(Location location) {
		int x = (int) Math.floor(location.getX()), y = (int) Math.floor(location.getY()), z = (int) Math.floor(location.getZ());
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		items.add(item);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}

	/**
	 * Spawns a creature and, as the host does, hands its CreatureSpawnEvent to the listeners.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		LivingEntity entity = spawn(location, type.getEntityClass());
		server.getPluginManager().callEvent(new CreatureSpawnEvent(entity, location));
		return entity;
	}
}
