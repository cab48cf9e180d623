/*
 * Fills in defaults for any key the shared settings file lacks and leaves existing values, even
 * changed ones, untouched. It then saves so the merged settings are on disk.
 */
package com.ValdaZo;

public class ConfigLoader {

	public void loadConfig() {
		setDefault("Maintenance", false);
		setDefault("MaintenanceOn-version", "§4Maintenance");
		setDefault("MaintenanceOff-version", "§a1.8");
		setDefault("Protocol-version", 47);
		setDefault("permission", "adminplus.admin");
		setDefault("prefix", "§c[Admin] §7");
		setDefault("noperm", "§cNo permission!");
		setDefault("m-on", "§aMaintenance on.");
		setDefault("m-off", "§aMaintenance off.");
		setDefault("m-countdown", 10);
		setDefault("Kick-msg", "§cKick in time s");
		setDefault("Kick", "§cMaintenance");
		// The save runs even when no key was added, so it also writes any unsaved in-memory
		// changes.
		MaintenancePlugin.settings.save();
	}

	private void setDefault(String key, Object value) {
		if (!MaintenancePlugin.settings.getConfig().contains(key))
			MaintenancePlugin.settings.getConfig().set(key, value);
	}

}
