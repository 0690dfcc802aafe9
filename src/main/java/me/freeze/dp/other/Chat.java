/*
 * Static helpers that translate & colour codes and send messages to one sender, to every online
 * player, or to online players holding a permission, with or without the config prefix.
 */
package me.freeze.dp.other;

import me.freeze.dp.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Chat {

	static Plugin pl = Core.getPlugin(Core.class);
	/**
	 * Built once when the class loads, from the config prefix plus a trailing space, so later
	 * config changes do not update it.
	 */
	static String prefix = ChatColor.translateAlternateColorCodes('&',
			pl.getConfig().getString("prefix") + " ");

	public static String format(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	/**
	 * Same as msg, but without the prefix.
	 */
	public static void msgNP(CommandSender sender, String msg) {
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		sender.sendMessage(msg);
	}

	public static void msg(CommandSender sender, String msg) {
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		sender.sendMessage(prefix + msg);
	}

	public static void bcMessage(String msg) {

		for (Player player : Bukkit.getOnlinePlayers()) {
			player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));
		}
	}

	/**
	 * Sends without the prefix, unlike ppermMessage below, which sends the same text with it.
	 */
	public static void permMessage(String msg, String perm) {

		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.hasPermission(perm)) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
		}
	}

	public static void ppermMessage(String msg, String perm) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.hasPermission(perm)) {
				player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));

			}

		}
	}

}
