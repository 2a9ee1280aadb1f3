// Stand-in for Bukkit's BukkitRunnable (the Bukkit API is not served): scheduled on the stand-in server, whose
// console line "tick N" runs N server ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.schedule(plugin, this, delay, 0);
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		Bukkit.schedule(plugin, this, delay, Math.max(1, period));
	}

	public void cancel() {
		Bukkit.cancel(this);
	}
}
