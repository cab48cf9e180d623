// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;

/**
 * Declares only two methods, far fewer than Bukkit's Entity.
 */
public interface Entity {
	Location getLocation();
	World getWorld();
}
