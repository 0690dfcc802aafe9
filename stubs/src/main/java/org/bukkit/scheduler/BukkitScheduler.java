// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	final ScheduledExecutorService main;

	public BukkitScheduler(ScheduledExecutorService main) {
		this.main = main;
	}

	public void runTask(Plugin plugin, Runnable task) {
		// Runs without Bukkit's one-tick delay.
		main.execute(task);
	}

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		new Thread(task).start();
	}
}
