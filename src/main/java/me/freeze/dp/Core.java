/*
 * Plug-in entry point: enabling it writes the default config unless one exists, binds the freeze
 * command, registers the player listener and starts an update check. The static synchronized list
 * behind getFrozen holds the names of frozen players.
 */
package me.freeze.dp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.freeze.dp.cmd.Freeze;
import me.freeze.dp.list.PlayerEvents;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{
	private static List<String> frozen = Collections.synchronizedList(new ArrayList<String>());

	public static List<String> getFrozen() {
		return frozen;
	}

	public void onEnable() {
		saveDefaultConfig();
		getCommand("freeze").setExecutor(new Freeze());
		Bukkit.getPluginManager().registerEvents(new PlayerEvents(), this);
		new UpdateChecker(this).checkForUpdate();
	}
}
