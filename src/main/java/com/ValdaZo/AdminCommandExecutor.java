/*
 * Handles the adminplus command for players who hold the configured permission. "m enable" sets
 * the Maintenance config key to true, saves it, and starts a kick countdown for each online player
 * without that permission. "m disable" sets the key to false and saves it. Console senders and
 * malformed arguments reach a false return, which makes Bukkit show the command's usage.
 */
package com.ValdaZo;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class AdminCommandExecutor implements CommandExecutor {

	private MaintenancePlugin plugin;

	public AdminCommandExecutor(MaintenancePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			return false;
		}

		Player p = (Player) sender;
		if (!(p.hasPermission(MaintenancePlugin.settings.get("permission")))) {
			p.sendMessage(MaintenancePlugin.settings.get("prefix")
					+ (MaintenancePlugin.settings.get("noperm")));
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("adminplus")) {
			if (args.length == 0) {
				p.sendMessage(MaintenancePlugin.settings.get("prefix")
						+ "/adminplus m <enable/disable>");
				return true;
			}
			// Checking the length first keeps args[1] in range, so "m" alone or an unknown second
			// word falls through to the final false return.
			if (args[0].equalsIgnoreCase("m") && args.length > 1) {
				if (args[1].equalsIgnoreCase("enable")) {
					MaintenancePlugin.settings.getConfig().set("Maintenance",
							true);
					MaintenancePlugin.settings.save();
					p.sendMessage(MaintenancePlugin.settings.get("prefix")
							+ (MaintenancePlugin.settings.get("m-on")));
					kickAll();
					return true;
				} else if (args[1].equalsIgnoreCase("disable")) {
					MaintenancePlugin.settings.getConfig().set("Maintenance",
							false);
					MaintenancePlugin.settings.save();
					p.sendMessage(MaintenancePlugin.settings.get("prefix")
							+ (MaintenancePlugin.settings.get("m-off")));
					return true;
				}
			}
		}
		return false;
	}

	private void kickAll() {
		for (final Player all : Bukkit.getOnlinePlayers()) {
			if (!all.hasPermission(MaintenancePlugin.settings
					.get("permission"))) {
				// Each player gets a separate timer that runs first at once and then every 20
				// ticks. With m-countdown 3, the player is warned at 3, 2 and 1 and kicked on the
				// fourth run, while a zero or negative value kicks at once.
				new BukkitRunnable() {
					int countdown = MaintenancePlugin.settings
							.getint("m-countdown");

					@Override
					public void run() {
						if (countdown > 0 && all.isOnline()) {
							all.sendMessage(MaintenancePlugin.settings
									.get("prefix")
									+ (MaintenancePlugin.settings.get("Kick-msg")
											.replaceFirst("time",
													String.valueOf(countdown))));
							all.getWorld().playSound(all.getLocation(),
									Sound.NOTE_PLING, 8, 1);
							countdown--;
						} else {
							all.kickPlayer(MaintenancePlugin.settings.get("Kick"));
							cancel();
						}
					}
				}.runTaskTimer(plugin, 0, 20);
			}
		}

	}

}
