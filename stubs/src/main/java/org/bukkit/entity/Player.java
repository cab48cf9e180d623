// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.*;

/**
 * Extends only Entity and CommandSender and adds three methods, while Bukkit's Player has many
 * more.
 */
public interface Player extends Entity, CommandSender {
	void playSound(Location location, Sound sound, float volume, float pitch);
	boolean isOnline();
	void kickPlayer(String message);
}
