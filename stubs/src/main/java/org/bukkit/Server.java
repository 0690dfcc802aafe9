// Stand-in for the Minecraft server: loads the plug-in and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements CommandSender {
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
	final BukkitScheduler scheduler = new BukkitScheduler(main);
	private final PrintStream out;
	JavaPlugin plugin;

	private Server(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(BufferedReader in, PrintStream out) throws Exception {
		Server server = Bukkit.server = new Server(out);
		String main = new FileConfiguration(Server.class.getResourceAsStream("/plugin.yml")).getString("main");
		server.plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		server.onMain(server.plugin::onEnable);
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			String command = line;
			if (line.startsWith("wait "))
				Thread.sleep(50 * Long.parseLong(line.substring(5)));
			else
				server.onMain(() -> server.console(command));
		}
		server.main.shutdownNow();
	}

	private void onMain(Runnable task) throws InterruptedException {
		try {
			main.submit(task).get();
		} catch (ExecutionException e) {
			e.getCause().printStackTrace();
		}
	}

	private void console(String line) {
		String[] words = line.split(" ");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		Event event = null;
		switch (words[0]) {
		case "join" -> {
			player = new Player(words[1], List.of(words).subList(2, words.length), out);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			// The join message is fixed here, while Bukkit lets handlers change it through
			// setJoinMessage.
			out.println(words[1] + " joined the game");
		}
		case "quit" -> {
			PlayerQuitEvent quit = new PlayerQuitEvent(player, words[1] + " left the game");
			pluginManager.callEvent(quit);
			if (quit.getQuitMessage() != null)
				out.println(quit.getQuitMessage());
			players.remove(words[1]);
		}
		case "chat" -> {
			String text = line.substring(words[0].length() + words[1].length() + 2);
			if (text.startsWith("/")) {
				PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(player, text);
				pluginManager.callEvent(command);
				if (!command.isCancelled())
					Bukkit.dispatchCommand(player, text.substring(1));
			} else {
				// This event fires on the main thread here, while Bukkit usually fires it off the
				// main thread.
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player);
				pluginManager.callEvent(chat);
				if (!chat.isCancelled())
					for (Player to : players.values())
						to.sendMessage(String.format(chat.getFormat(), words[1], text));
			}
		}
		case "move" -> {
			Location from = player.getLocation();
			Location to = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					words.length > 6 ? Float.parseFloat(words[5]) : from.getYaw(), words.length > 6 ? Float.parseFloat(words[6]) : from.getPitch());
			PlayerMoveEvent move = new PlayerMoveEvent(player, from.clone(), to);
			pluginManager.callEvent(move);
			if (!move.isCancelled() && player.getLocation() == from)
				player.teleport(to);
			out.println(words[1] + " is at " + player.getLocation());
		}
		case "interact" -> event = new PlayerInteractEvent(player);
		case "break" -> event = new BlockBreakEvent(player);
		case "place" -> event = new BlockPlaceEvent(player);
		case "ignite" -> event = new BlockIgniteEvent(player);
		case "hit" -> event = new EntityDamageByEntityEvent(player, players.get(words[2]));
		default -> Bukkit.dispatchCommand(this, line);
		}
		if (event != null) {
			pluginManager.callEvent(event);
			out.println(words[0] + " by " + (player == null ? "nobody" : words[1]) + ": " + (event.isCancelled() ? "cancelled" : "done"));
		}
	}

	public CommandSender getConsoleSender() {
		return this;
	}

	public void sendMessage(String message) {
		out.println("[console] " + message);
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
