/*
 * Wraps one YAML file, name.yml, inside the plugin's data folder. The constructor loads it once,
 * the getters read that in-memory copy, and save writes the copy back, printing an IOException
 * instead of throwing it.
 */
package com.ValdaZo;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigFile {

	private File file;
	private YamlConfiguration config;

	public ConfigFile(JavaPlugin plugin, String name) {
		file = new File(plugin.getDataFolder(), name + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public String get(String key) {
		return config.getString(key);
	}

	public int getint(String key) {
		return config.getInt(key);
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
