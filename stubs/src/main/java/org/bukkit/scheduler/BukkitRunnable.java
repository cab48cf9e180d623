// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.*;

public abstract class BukkitRunnable extends TimerTask {
	private static final Timer timer = new Timer(true);

	/**
	 * Runs on one shared daemon timer thread at 50 ms per tick, not on Bukkit's main thread.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) { timer.schedule(this, delay * 50, period * 50); }
}
