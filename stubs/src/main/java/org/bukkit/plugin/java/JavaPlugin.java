// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.*;

public class JavaPlugin implements Plugin {
	/**
	 * Reads plugin.yml from the classpath as each plugin object is built; in Bukkit the plugin
	 * loader supplies the description instead.
	 */
	private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final Map<String, Command> commands = new HashMap<>();

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}
	/**
	 * Resolves against the working directory, so settings land under plugins/<name> wherever the
	 * program runs.
	 */
	public File getDataFolder() { return new File("plugins", (String) description.get("name")); }
	public Logger getLogger() { return Logger.getLogger((String) description.get("name")); }
	public void onEnable() {}
}
