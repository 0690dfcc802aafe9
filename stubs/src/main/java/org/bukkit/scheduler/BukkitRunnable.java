// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private volatile Future<?> future;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		future = Bukkit.getScheduler().main.scheduleAtFixedRate(this, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}

	public void cancel() {
		// If never scheduled, this throws NullPointerException, not Bukkit's
		// IllegalStateException.
		future.cancel(false);
	}
}
