// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.*;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> players = new ArrayList<>();

	public static String getVersion() { return "(MC: 1.20.4)"; }
	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Returns one mutable list that tests add players to; in Bukkit the server keeps online
	 * players and hands out an unmodifiable view.
	 */
	public static List<Player> getOnlinePlayers() { return players; }
}
