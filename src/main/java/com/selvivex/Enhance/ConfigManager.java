/*
 * Keeps config.yml and the plugin's Settings in step. init must run first: it stores the plugin,
 * logger and FileConfiguration, and copies the bundled /config.yml into the data folder when none
 * exists there. Load turns four keys into a new Settings that it installs on the plugin. Save
 * writes the current Settings back under the same keys and persists them.
 */
package com.selvivex.Enhance;

import com.selvivex.Enhance.Enums.FlyingCreepers;
import com.selvivex.Enhance.Enums.RenamableMobs;
import com.selvivex.Enhance.Enums.VeinMiner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {
	
	Main plugin;
	
	Logger logger;
	
	File configFile;
	
	FileConfiguration config;
	
	public void init(Main main) {
		plugin = main;
		logger = plugin.getLogger();
		config = plugin.getConfig();
		
		try {
			//Make sure the data folder exists, then check if the config file already exists
			if(!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdirs();
			configFile = new File(plugin.getDataFolder(), "config.yml");
			
			if(!configFile.exists()) {
				//Create the config file
				logger.info("Config.yml not found, creating!");
				// The copy runs line by line, adding a newline to each line and also printing it
				// to standard output. IO failures are only printed, so init still returns and Load
				// runs against whatever was written.
				InputStream in = getClass().getResourceAsStream("/config.yml");
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(in));
						FileWriter writer = new FileWriter(configFile)) {
					String input = reader.readLine();
					while(input != null) {
						System.out.println(input);
						writer.write(input + "\n");
						input = reader.readLine();
						writer.flush();
					}
					writer.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				main.getLogger().info("Config.yml found, loading!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Saves the current settings to the config.yml
	 */
	public void Save() {
		Settings settings = plugin.settings;
		config.set("Vein-Miner", settings.vm.name());
		config.set("Custom_Mob_Names", settings.rm.name());
		config.set("Flying_Creepers", settings.fc.name());
		config.set("random_names", settings.randomNames);
		plugin.saveConfig();
	}
	
	/**
	 * Loads the config.yml into the plugin
	 */
	public void Load() {
		Settings settings = new Settings();
		try {
			// A missing key yields null and an unknown name fails valueOf, and either exception
			// lands in the catch below. Fields assigned before the failure keep their loaded
			// values, and the rest keep the Settings defaults.
			settings.vm = VeinMiner.valueOf((String) config.get("Vein-Miner"));
			settings.rm = RenamableMobs.valueOf((String) config.get("Custom_Mob_Names"));
			settings.fc = FlyingCreepers.valueOf((String) config.get("Flying_Creepers"));
			settings.randomNames = config.getStringList("random_names").toArray(new String[0]);
		} catch (Exception e) {
			logger.info(e.fillInStackTrace().toString());
			// The bad file is renamed aside before Save, so the rewrite lands in a fresh
			// config.yml.
			configFile.renameTo(new File(configFile.getAbsolutePath() + ".old"));
			// Save writes from plugin.settings, so the instance being built is assigned first.
			plugin.settings = settings;
			Save();
			logger.log(Level.SEVERE, "Invalid config file! Generated a new one a moved the old one to config.yml.old");
		}
		
		plugin.settings = settings;
	}
}
