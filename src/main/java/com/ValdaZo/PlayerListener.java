/*
 * On each join, kicks the player with the configured Kick text if the Maintenance flag is true and
 * they lack the configured permission.
 */
package com.ValdaZo;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

	public PlayerListener(MaintenancePlugin plugin) {
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (MaintenancePlugin.settings.getConfig().getBoolean("Maintenance")
				&& !e.getPlayer().hasPermission(MaintenancePlugin.settings.get("permission"))) {
			e.getPlayer().kickPlayer(MaintenancePlugin.settings.get("Kick"));
		}
	}

}
