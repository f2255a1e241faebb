package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: the base of a plug-in, and the loader that makes one from its plugin.yml.
 */
public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private String name;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	/**
	 * Loads the plug-in at url as plugin.yml describes it: its main class, its name and its commands.
	 */
	public static JavaPlugin load(Server server, URL url, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {url}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		// The main class is built through its no-argument constructor, and server, name, folder
		// and logger are set only afterwards, so they are null inside that constructor, unlike in
		// Bukkit.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		// Unlike Bukkit's PluginLogger, this logger adds no plug-in name prefix and only passes
		// records to the server's logger.
		plugin.logger = new Logger(plugin.name, null) {};
		plugin.logger.setParent(server.getLogger());
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null) {
			for (Object command : commands.keySet()) plugin.commands.put((String) command, new Command((String) command));
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The data folder's config.yml, read on first use, with the bundled config.yml as defaults for keys it lacks.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				InputStream bundled = getClass().getResourceAsStream("/config.yml");
				if (bundled != null) config.load(new InputStreamReader(bundled, StandardCharsets.UTF_8), true);
				if (file.exists()) config.load(Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8), false);
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	public void saveConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			getConfig().save(file);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + file + ": " + e);
		}
	}
}
