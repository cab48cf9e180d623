/*
 * Handles the broadcast command. A sender without the configured permission gets the no-permission
 * text, and a call with no arguments gets a usage line. Otherwise the arguments, joined by single
 * spaces, go to every online player after the configured prefix. Each branch returns true.
 */
package com.ValdaZo;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommandExecutor implements CommandExecutor {

	public BroadcastCommandExecutor(MaintenancePlugin plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!sender.hasPermission(MaintenancePlugin.settings.get("permission"))) {
			sender.sendMessage(MaintenancePlugin.settings.get("prefix")
					+ (MaintenancePlugin.settings.get("noperm")));
			return true;
		}
		if (args.length == 0) {
			sender.sendMessage(MaintenancePlugin.settings.get("prefix")
					+ "/broadcast <message>");
			return true;
		}
		// For example, args hi and all with prefix "> " send "> hi all" to each online player, the
		// sender included.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.sendMessage(MaintenancePlugin.settings.get("prefix")
					+ String.join(" ", args));
		}
		return true;
	}

}
