package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server that loads Bukkit plug-ins. It loads each jar in plugins/, enables it, then
 * reads lines: a command of a plug-in as the console, "/command" as the player, "op" and "deop" for the player,
 * and "stop" (or the end of input), which disables the plug-ins. The game's lines act on one world and one player:
 * "place X Y Z MATERIAL", "hold MATERIAL [FORTUNE [UNBREAKING]]", "sneak on|off", "gamemode MODE" and
 * "break X Y Z", which prints what the break dropped and the held item's durability; "time TICKS"; and
 * "spawn TYPE X Y Z", which prints every entity that the spawn led to.
 */
public class Server {

	private final File root;
	private final PrintStream out;
	private final Logger logger = new Logger(null, null) {};
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console;
	private final Player player;
	private final World world = new World(this);

	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		console = new CommandSender("CONSOLE", true, out);
		player = new Player("Player", out);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				String name = record.getLoggerName() == null ? "" : "[" + record.getLoggerName() + "] ";
				out.println("[" + record.getLevel() + "] " + name + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			for (File jar : jars) server.load(jar.toURI().toURL());
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Loads the plug-in at url by its plugin.yml and enables it.
	 */
	public void load(URL url) {
		try {
			JavaPlugin plugin = JavaPlugin.load(this, url, new File(root, "plugins"));
			plugins.add(plugin);
			plugin.getLogger().info("Enabling " + plugin.getName());
			plugin.onEnable();
		} catch (Exception e) {
			logger.severe("Could not load " + url + ": " + e);
		}
	}

	public void run(BufferedReader in) throws IOException {
		String line;
		do {
			line = in.readLine();
		} while (handle(line == null ? "stop" : line));
	}

	/**
	 * Takes one line as typed; false once it has stopped the server.
	 */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
				case "": break;
				case "stop":
					for (JavaPlugin plugin : plugins) {
						plugin.getLogger().info("Disabling " + plugin.getName());
						plugin.onDisable();
					}
					return false;
				case "op":
				case "deop": player.setOp(words[0].equals("op"));
					break;
				case "place": world.getBlockAt(at(words, 1)).setType(Material.valueOf(words[4].toUpperCase()));
					break;
				case "hold":
					ItemStack item = new ItemStack(Material.valueOf(words[1].toUpperCase()));
					if (words.length > 2) item.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(words[2]));
					if (words.length > 3) item.addEnchantment(Enchantment.DURABILITY, Integer.parseInt(words[3]));
					player.getInventory().setItemInMainHand(item);
					break;
				case "sneak": player.setSneaking(words[1].equals("on"));
					break;
				case "gamemode": player.setGameMode(GameMode.valueOf(words[1].toUpperCase()));
					break;
				case "break": breakBlock(world.getBlockAt(at(words, 1)));
					break;
				case "time": world.time = Long.parseLong(words[1]);
					break;
				case "spawn":
					int first = world.entities.size();
					world.spawnEntity(at(words, 2), EntityType.valueOf(words[1].toUpperCase()));
					printEntitiesFrom(first);
					break;
				default:
					CommandSender sender = words[0].startsWith("/") ? player : console;
					String label = words[0].substring(sender == player ? 1 : 0).toLowerCase();
					for (JavaPlugin plugin : plugins) {
						Command command = plugin.getCommand(label);
						if (command != null) {
							command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
							return true;
						}
					}
					sender.sendMessage("Unknown command: " + label);
			}
		} catch (RuntimeException e) {
			logger.severe("Could not run '" + line.trim() + "': " + e);
		}
		return true;
	}

	private Location at(String[] words, int first) {
		return new Location(world, Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	/**
	 * The player breaks the block as on the host: the listeners get the event first, then the block drops what
	 * it holds and becomes AIR.
	 */
	private void breakBlock(Block block) {
		int items = world.items.size(), entities = world.entities.size();
		pluginManager.callEvent(new BlockBreakEvent(block, player));
		for (ItemStack drop : block.getDrops()) world.dropItemNaturally(block.getLocation(), drop);
		block.setType(Material.AIR);
		for (ItemStack item : world.items.subList(items, world.items.size())) out.println("dropped " + item);
		printEntitiesFrom(entities);
		out.println("durability " + player.getInventory().getItemInMainHand().getDurability());
	}

	private void printEntitiesFrom(int first) {
		for (Entity entity : world.entities.subList(first, world.entities.size())) out.println(entity);
	}
}
