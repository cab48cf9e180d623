/*
 * Entry point that registers a player listener and two command executors, publishes itself and the
 * settings file through static fields, loads configuration, and then adds two ProtocolLibrary
 * packet listeners. The ping listener changes the version name and protocol number shown in the
 * server list according to the Maintenance flag. The tab-complete listener stops players without
 * the configured permission from completing bare command names. Both listeners read the static
 * settings whenever a packet passes, so settings must be assigned before registerPacketListeners
 * runs.
 */
package com.ValdaZo;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerOptions;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.FieldAccessException;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MaintenancePlugin extends JavaPlugin {
	public static MaintenancePlugin instance;
	public static ConfigFile settings;

	private PluginManager pm = Bukkit.getPluginManager();

	public void onEnable() {
		pm.registerEvents(new PlayerListener(this), this);
		getCommand("adminplus").setExecutor(new AdminCommandExecutor(this));
		getCommand("broadcast").setExecutor(
				new BroadcastCommandExecutor(this));

		instance = this;
		settings = new ConfigFile(this, "settings");
		new ConfigLoader().loadConfig();

		registerPacketListeners();
	}

	public void registerPacketListeners() {
		// The server list ping packet listener
		ProtocolLibrary.getProtocolManager().addPacketListener(
				new PacketAdapter(this, ListenerPriority.NORMAL, Arrays
						.asList(PacketType.Status.Server.OUT_SERVER_INFO),
						ListenerOptions.ASYNC) {
					@Override
					public void onPacketSending(PacketEvent event) {
						// This handler runs asynchronously, off the main server thread. When
						// Maintenance is false and use-protocol-in-disable is true or absent, the
						// off-version name is shown instead, and both branches take the protocol
						// number from Protocol-version.
						WrappedServerPing ping = event.getPacket()
								.getServerPings().read(0);

						if (settings.getConfig().getBoolean("Maintenance")) {
							ping.setVersionName(settings
									.get("MaintenanceOn-version"));
							ping.setVersionProtocol(settings.getConfig().getInt(
									"Protocol-version"));
						}
						if (settings.getConfig().getBoolean("use-protocol-in-disable", true)) {
							if(!settings.getConfig().getBoolean("Maintenance")) {
								ping.setVersionName(settings.get("MaintenanceOff-version"));
								ping.setVersionProtocol(settings.getConfig().getInt("Protocol-version"));
							}
						}
					}
				});

		// The Tabcompletion Packet Listener
		ProtocolLibrary.getProtocolManager().addPacketListener(
				new PacketAdapter(this, ListenerPriority.NORMAL,
						PacketType.Play.Client.TAB_COMPLETE) {

					@Override
					public void onPacketReceiving(PacketEvent event) {

						if (event.getPacketType() == PacketType.Play.Client.TAB_COMPLETE) {
							try {
								if (event.getPlayer().hasPermission(
										MaintenancePlugin.settings.get("permission")))
									return;
								PacketContainer packet = event.getPacket();
								String message = packet.getSpecificModifier(
										String.class).read(0).toLowerCase();
								// Only text that starts with a slash and holds no space, such as a
								// command name still being typed like "/pl", is blocked, while
								// "/tp ste" passes through.
								if (!(message.startsWith("/") || message.startsWith("/bukkit")) || message.contains(" ")) return;
								
								event.getPlayer().playSound(
										event.getPlayer().getLocation(),
										Sound.NOTE_BASS, 8, 1);
								event.getPlayer().sendMessage(
										MaintenancePlugin.settings.get("prefix")
												+ (MaintenancePlugin.settings
														.get("noperm")));
								event.setCancelled(true);
							} catch (FieldAccessException e) {
								// If the string field can't be read, the packet is left
								// uncancelled and the completion goes through.
								MaintenancePlugin.this.getLogger().severe("Couldn't access field.");
							}
						}
					}
				});
	}

	public static MaintenancePlugin getInstance() {
		return instance;
	}

}
