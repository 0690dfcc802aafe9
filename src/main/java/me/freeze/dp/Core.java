package me.freeze.dp;

import java.util.ArrayList;

import me.freeze.dp.cmd.Freeze;
import me.freeze.dp.list.PlayerEvents;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{
	private static ArrayList<String> frozen = new ArrayList<String>();

	public static ArrayList<String> getFrozen() {
		return frozen;
	}

	public void onEnable() {
		saveDefaultConfig();
		getCommand("freeze").setExecutor(new Freeze());
		Bukkit.getPluginManager().registerEvents(new PlayerEvents(), this);
		new UpdateChecker(this).checkForUpdate();
	}
}
