/*
 * Enables the plugin once for the class, then drives its commands and join listener with two
 * mocked players, one holding adminplus.admin and one without. Checks read settings back through a
 * fresh ConfigFile, so they see only what was saved, and verify messages and kicks on the mocks.
 */
package com.ValdaZo;

import static com.ValdaZo.MaintenancePlugin.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.*;

public class MaintenancePluginTest {

	/**
	 * JUnit builds a new instance for each test, so each test adds two more mocks to the static
	 * online-player list, which still holds the mocks of earlier tests.
	 */
	Player admin = player(true), guest = player(false);

	@BeforeClass
	public static void enable() throws Exception {
		server.Server.enable();
		// This is set only in memory, so expected messages start with "> ", while the file keeps
		// the old prefix until something saves.
		settings.getConfig().set("prefix", "> ");
	}

	static Player player(boolean admin) {
		Player p = mock(Player.class, RETURNS_MOCKS);
		when(p.hasPermission("adminplus.admin")).thenReturn(admin);
		when(p.isOnline()).thenReturn(true);
		Bukkit.getOnlinePlayers().add(p);
		return p;
	}

	static void run(CommandSender sender, String command, String... args) {
		instance.getCommand(command).execute(sender, command, args);
	}

	static void join(Player player) throws Exception {
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	static String saved(String key) {
		return new ConfigFile(instance, "settings").get(key);
	}

	@Test
	public void startAddsDefaults() {
		assertEquals("47", saved("Protocol-version"));
		// The loader keeps the existing in-memory prefix "> ", and its save writes that prefix to
		// the file.
		new ConfigLoader().loadConfig();
		assertEquals("> ", saved("prefix"));
	}

	@Test
	public void enableKicks() {
		settings.getConfig().set("m-countdown", 1);
		run(admin, "adminplus", "m", "enable");
		assertEquals("true", saved("Maintenance"));
		verify(admin).sendMessage("> §aMaintenance on.");
		// The timeout waits up to 2000 ms for the kick instead of requiring it by the time run
		// returns.
		verify(guest, timeout(2000)).kickPlayer("§cMaintenance");
		verify(guest).sendMessage("> §cKick in 1 s");
		verify(admin, never()).kickPlayer(anyString());
	}

	@Test
	public void disableSaves() {
		settings.getConfig().set("Maintenance", true);
		run(admin, "adminplus", "m", "disable");
		assertEquals("false", saved("Maintenance"));
		verify(admin).sendMessage("> §aMaintenance off.");
	}

	@Test
	public void joinKicksDuringMaintenance() throws Exception {
		settings.getConfig().set("Maintenance", true);
		join(guest);
		join(admin);
		settings.getConfig().set("Maintenance", false);
		join(guest);
		// The default times(1) shows that the join after maintenance was switched off did not kick
		// again.
		verify(guest).kickPlayer("§cMaintenance");
		verify(admin, never()).kickPlayer(anyString());
	}

	@Test
	public void broadcastReachesAll() {
		run(admin, "broadcast", "hi", "all");
		verify(admin).sendMessage("> hi all");
		verify(guest).sendMessage("> hi all");
	}

	@Test
	public void guards() {
		CommandSender console = mock(CommandSender.class);
		run(console, "adminplus");
		verify(console).sendMessage("§cYou are not a Player!");
		run(guest, "adminplus");
		run(guest, "broadcast", "hi");
		verify(guest, times(2)).sendMessage("> §cNo permission!");
		run(admin, "adminplus");
		run(admin, "broadcast");
		verify(admin).sendMessage("> /adminplus m <enable/disable>");
		verify(admin).sendMessage("> /broadcast <message>");
	}

}
