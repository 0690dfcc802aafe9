/*
 * Polls the Spigot legacy update endpoint on a repeating timer and compares the first line it
 * returns with the version in the plugin description. Each timer run hands the network read to an
 * async task. On a mismatch it logs an alert to the console and, back on the main thread,
 * registers a join listener that repeats the alert to permitted players. A mismatch or an I/O
 * failure cancels the timer, which ends the checks.
 */
package me.freeze.dp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateChecker {

    private final JavaPlugin javaPlugin;
    private final String localPluginVersion;
    private String spigotPluginVersion;

    private final static int ID = 55036;
    private final static String ERR_MSG = "&c[AFreeze] Failed to check for updates!";
    private final static String UPDATE_MSG = "&f[AFreeze] ALERT: A new update is available. More info at &b https://www.spigotmc.org/resources/55036/updates";
    private final static Permission UPDATE_PERM = new Permission("afreeze.notify", PermissionDefault.TRUE);
    /**
     * Repeat period in ticks: 12000 ticks is ten minutes at the nominal 20 ticks per second.
     */
    private final static long CHECK_INTERVAL = 12000L;

    public UpdateChecker(JavaPlugin javaPlugin)
    {
        this.javaPlugin = javaPlugin;
        this.localPluginVersion = javaPlugin.getDescription().getVersion();
    }

    public void checkForUpdate()
    {
        new BukkitRunnable()
        {
            public void run()
            {
                // Inside this lambda, this is the enclosing BukkitRunnable, so each this.cancel()
                // below stops the repeating timer rather than only the async task.
                Bukkit.getScheduler().runTaskAsynchronously(javaPlugin, () ->
                {
                    try
                    {
                        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=" + ID).openConnection();
                        connection.setRequestMethod("GET");
                        try(BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream())))
                        {
                            spigotPluginVersion = reader.readLine();
                        }
                    }
                    catch(IOException e)
                    {
                        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', ERR_MSG));
                        e.printStackTrace();
                        // A failed request ends all further checks rather than retrying on the
                        // next interval.
                        this.cancel();
                        return;
                    }

                    // This is plain string equality, not version ordering, so any difference
                    // counts as an update. A match returns without cancelling, so the check
                    // repeats next interval.
                    if(localPluginVersion.equals(spigotPluginVersion))
                        return;

                    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', UPDATE_MSG));
                    // runTask moves the listener registration from the async worker back to the
                    // main thread.
                    Bukkit.getScheduler().runTask(javaPlugin, () -> Bukkit.getPluginManager().registerEvents(new Listener()
                    {
                        // MONITOR runs after other handlers; this one only sends a message and
                        // leaves the event unchanged.
                        @EventHandler(priority = EventPriority.MONITOR)
                        public void onPlayerJoin(PlayerJoinEvent event)
                        {
                            Player player = event.getPlayer();

                            if(!player.hasPermission(UPDATE_PERM))
                                return;

                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', UPDATE_MSG));
                        }
                    }, javaPlugin));




                    this.cancel();
                });
            }
        }.runTaskTimer(javaPlugin, 0, CHECK_INTERVAL);
    }
}
