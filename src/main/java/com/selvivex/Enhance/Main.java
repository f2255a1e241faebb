/*
 * Plugin entry point and listener for three features driven by the shared Settings. On enable it
 * wires the command and events, then prepares and loads the config; on disable it saves it.
 * Breaking an ore starts a vein mine, in which ScanForOres floods through same-type ore and fills
 * the drop, block-count and XP fields that onBlockBreak resets before the scan and spends after
 * it. Night spawns may add a creeper riding an invisible bat, and other spawns may get a random
 * name.
 */
package com.selvivex.Enhance;

import com.selvivex.Enhance.Commands.Enhance;
import com.selvivex.Enhance.Enums.MiningLevel;
import com.selvivex.Enhance.Enums.RenamableMobs;
import com.selvivex.Enhance.Enums.VeinMiner;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener 
{
	public Settings settings = new Settings();
	
	/**
	 * Scratch state that ScanForOres fills and onBlockBreak consumes; it is reset at the start of
	 * each break.
	 */
	ArrayList<ItemStack> veinMinerDrops = new ArrayList<ItemStack>();
	int veinMineBlocksBroken = 0;
	int veinMineXP = 0;
	
	public ConfigManager configManager = new ConfigManager();
	
	Enhance enhance = new Enhance();

	@Override
	public void onDisable()
	{
		configManager.Save();
	}

	@Override
	public void onEnable()
	{
		enhance.init(this);
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("enhance").setExecutor(enhance);
		configManager.init(this);
		configManager.Load();
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer() == null) return;
		if (settings.vm.equals(VeinMiner.DISABLED)) return;
		if (!e.getPlayer().hasPermission("enhance.use.vein_miner")) return;
		
		// Only the two shift modes test sneaking. WHEN_NOT_SHIFTING bails while sneaking and
		// WHEN_SHIFTING bails while not sneaking; any other mode besides DISABLED mines either
		// way.
		if (settings.vm.equals(VeinMiner.WHEN_NOT_SHIFTING) || settings.vm.equals((VeinMiner.WHEN_SHIFTING))) {
			if (e.getPlayer().isSneaking()) {
				if (settings.vm.equals(VeinMiner.WHEN_NOT_SHIFTING)) return;
			}
			else if (settings.vm.equals(VeinMiner.WHEN_SHIFTING)) return;
		}
		
		if (!e.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) return;
		
		Block block = e.getBlock();
		if (!isOre(block)) return;
		ItemStack stack = e.getPlayer().getInventory().getItemInMainHand();
		
		Location loc = e.getBlock().getLocation();
		World world = loc.getWorld();
		
		veinMinerDrops = new ArrayList<ItemStack>();
		veinMineBlocksBroken = 0;
		veinMineXP = 0;
		
		int fortune = stack.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
		
		// The broken block is still in place, so the scan's zero offset counts and clears it along
		// with its neighbours.
		ScanForOres(loc, loc, e.getBlock().getType(), fortune);
		MiningLevel tool = getMiningLevel(stack.getType());
		
		// A drop is spawned only when its material's level number is not above the held tool's;
		// materials with no listed level count as HAND.
		for(ItemStack items: veinMinerDrops) {
			if (getMiningLevel(items.getType()).getNumVal() <= tool.getNumVal()) {
				world.dropItemNaturally(loc, items);
			}
		}
		
		// Wear is applied once per broken block, and only when the held item's level number is
		// non-zero; for example, 6 blocks with Unbreaking 0 add 6 damage.
		if (getMiningLevel(stack.getType()).getNumVal() != 0) {
			for (int i = 0; i < veinMineBlocksBroken; i++) {
				int unbreaking = stack.getEnchantmentLevel(Enchantment.DURABILITY);
				// With unbreaking u > 0, a block is skipped when nextInt(100) < 100*u/(u+1). For
				// example, u=3 gives 300/4=75, so values 0..74 skip, a 75% chance.
				if (100*unbreaking/(unbreaking + 1) > (new Random().nextInt(100)) && unbreaking != 0) continue;
				stack.setDurability((short) (stack.getDurability() + 1));
			}
		}
		
		ExperienceOrb orb = world.spawn(loc, ExperienceOrb.class);
		orb.setExperience(veinMineXP);
	}
	
	/**
	 * Recursively breaks connected ores of the same type within range of the starting block
	 */
	void ScanForOres(Location location, Location startingLocation, Material ore, int fortuneLevel)
	{
		// Checks the 26 neighbours and the centre block itself. Recursing from each ore found
		// makes this a flood fill over touching ore, diagonals included.
		for (int x = -1; x < 2; x++) {
			for (int y = -1; y < 2; y++) {
				for (int z = -1; z < 2; z++) {
					
					Block b = location.getWorld().getBlockAt(new Location(location.getWorld(), location.getX() + x, location.getY() + y, location.getZ() + z));
					
					if (!isOre(b)) continue;
					
					// Distance is measured from the first block, so the vein stops short of radius
					// 5; an offset of (3,3,3) is about 5.2 away and is skipped.
					if (b.getLocation().distance(startingLocation) >= 5) continue;
					if (!b.getType().equals(ore)) continue;
					
					veinMineBlocksBroken++;
					switch (b.getType()) 
					{
						// XP is rolled per block by ore type. nextInt(1) is always 0, so coal
						// gives 1, diamond gives 8 to 11, and gold and iron ore give none.
						case COAL_ORE: veinMineXP += new Random().nextInt(1) + 1;
							break;
						case DIAMOND_ORE: veinMineXP += new Random().nextInt(4) + 8;
							break;
						case EMERALD_ORE: veinMineXP += new Random().nextInt(4) + 4;
							break;
						case GLOWING_REDSTONE_ORE: veinMineXP += new Random().nextInt(6) + 4;
							break;
						case LAPIS_ORE: veinMineXP += new Random().nextInt(3) + 2;
							break;
						case QUARTZ_ORE: veinMineXP += new Random().nextInt(5) + 4;
							break;
						case REDSTONE_ORE: veinMineXP += new Random().nextInt(6) + 4;
							break;
						default:
							break;
					}
					
					for (ItemStack drops : b.getDrops())
					{
						// Fortune 1 doubles the amount on a roll of 2 out of 0..2, a 1 in 3
						// chance. Fortune 0 or any level above 3 leaves the amount unchanged.
						switch (fortuneLevel)
						{
							case 1: if (new Random().nextInt(3) > 1) drops.setAmount(drops.getAmount() * 2);
								break;
							case 2: 
								// The roll is 0..3: a 3 doubles the amount, a 1 triples it, and 0
								// or 2 leave it.
								int val = new Random().nextInt(4);
								if (val > 2) drops.setAmount(drops.getAmount() * 2);	
								if (val == 1) drops.setAmount(drops.getAmount() * 3);
								break;
							case 3: 
								// The roll is 0..4: 1, 2 and 3 multiply the amount by 2, 3 and 4,
								// while 0 and 4 leave it unchanged.
								int val1 = new Random().nextInt(5);
								if (val1 == 1) drops.setAmount(drops.getAmount() * 2);	
								if (val1 == 2) drops.setAmount(drops.getAmount() * 3);
								if (val1 == 3) drops.setAmount(drops.getAmount() * 4);
								break;
							default: 
								break;
						}
						veinMinerDrops.add(drops);
					}
					
					// Clearing the block before recursing stops the flood from revisiting it,
					// because air fails isOre.
					b.setType(Material.AIR);
					ScanForOres(b.getLocation(), startingLocation, ore, fortuneLevel);
				}
			}
		}
		
	}

	/**
	 * Maps ores and their dropped items to the level compared against the tool, and pickaxes to
	 * their own level; anything else maps to HAND.
	 */
	MiningLevel getMiningLevel(Material material) 
	{
		switch (material)
		{
			case COAL_ORE: return MiningLevel.WOOD;
			case DIAMOND_ORE: return MiningLevel.IRON;
			case EMERALD_ORE: return MiningLevel.IRON;
			case GLOWING_REDSTONE_ORE: return MiningLevel.IRON;
			case LAPIS_ORE: return MiningLevel.STONE;
			case QUARTZ_ORE: return MiningLevel.WOOD;
			case REDSTONE_ORE: return MiningLevel.IRON;
			case COAL: return MiningLevel.WOOD;
			case DIAMOND: return MiningLevel.IRON;
			case EMERALD: return MiningLevel.IRON;
			case REDSTONE: return MiningLevel.IRON;
			case GOLD_ORE: return MiningLevel.IRON;
			case IRON_ORE: return MiningLevel.STONE;
			case INK_SACK: return MiningLevel.STONE;
			case QUARTZ: return MiningLevel.WOOD;
			case DIAMOND_PICKAXE: return MiningLevel.DIAMOND;
			case GOLD_PICKAXE: return MiningLevel.GOLD;
			case IRON_PICKAXE: return MiningLevel.IRON;
			case STONE_PICKAXE: return MiningLevel.STONE;
			case WOOD_PICKAXE: return MiningLevel.WOOD;
			default: return MiningLevel.HAND;
		}
	}

	boolean isPickaxe(ItemStack item) {
		Material mat = item.getType();
		if (mat.equals(Material.DIAMOND_PICKAXE)
			|| mat.equals(Material.GOLD_PICKAXE)
			|| mat.equals(Material.STONE_PICKAXE)
			|| mat.equals(Material.IRON_PICKAXE)
			|| mat.equals(Material.WOOD_PICKAXE)) return true;
		return false;
	}
	
	boolean isOre(Block block) {
		Material mat = block.getType();
		if (mat.equals(Material.DIAMOND_ORE)
			|| mat.equals(Material.COAL_ORE)
			|| mat.equals(Material.EMERALD_ORE)
			|| mat.equals(Material.GLOWING_REDSTONE_ORE)
			|| mat.equals(Material.GOLD_ORE)
			|| mat.equals(Material.IRON_ORE)
			|| mat.equals(Material.LAPIS_ORE)
			|| mat.equals(Material.QUARTZ_ORE)
			|| mat.equals(Material.REDSTONE_ORE)
		) return true;
		return false;
	}
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e)
	{
		// Runs only after world time 13500. Creepers and bats are excluded so the pair spawned
		// below never re-enters this branch.
		if (e.getLocation().getWorld().getTime() > 13500 && !(e.getEntity() instanceof Creeper) && !(e.getEntity() instanceof Bat)) {
			
			
			boolean spawnCreeper = false;
			
			switch(settings.fc) {
				
				// The double threshold is compared with an int roll. NORMAL passes on 0..6 of
				// 0..99, a 7% chance, and LOTS passes on 0..12, a 13% chance. TONNES passes on a 0
				// from 0..1, a 50% chance.
				case NORMAL: if (6.25 > new Random().nextInt(100)) spawnCreeper = true;
					break;
					
				case LOTS: if (12.5 > new Random().nextInt(100)) spawnCreeper = true;
				break;
					
				case TONNES: if (1 > new Random().nextInt(2)) spawnCreeper = true;
				break;
					
				default:
					break;
			}
			
			if (spawnCreeper) {
				Entity creeper = e.getLocation().getWorld().spawnEntity(e.getLocation(), EntityType.CREEPER);
				Bat bat = (Bat) e.getLocation().getWorld().spawnEntity(e.getLocation(), EntityType.BAT);
				
				// The creeper rides the bat, and the bat is made invisible for 99999 ticks, so the
				// creeper appears to fly.
				bat.addPassenger(creeper);
				bat.setSilent(true);
				creeper.setSilent(true);
				
				creeper.setCustomNameVisible(true);
				bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1));
				getServer().getLogger().info("Spawning");
				// Returning skips the naming below for the triggering mob, which still spawns.
				return;
			}
		}
		
		if (settings.rm == RenamableMobs.NONE) return;
		LivingEntity entity = e.getEntity();
		// PASSIVE skips monsters and HOSTILE skips animals. Mobs that are neither, and any other
		// mode except NONE, get named.
		if (entity instanceof Monster && settings.rm == RenamableMobs.PASSIVE) return;
		if (entity instanceof Animals && settings.rm == RenamableMobs.HOSTILE) return;
		entity.setCustomName(chooseRandomName());
		entity.setCustomNameVisible(true);
	}

	String chooseRandomName()
	{
		// An empty name list makes nextInt(0) throw.
		return settings.randomNames[new Random().nextInt(settings.randomNames.length)];
	}
	
	
}
