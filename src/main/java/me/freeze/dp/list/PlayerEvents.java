/*
 * Enforces the freeze on players whose names are in the list from Core by cancelling or undoing
 * their actions in Bukkit event handlers. Movement, chat, PvP and commands are restricted only
 * when the matching whilefrozen config flag is true. Interaction, block breaking, block placing
 * and player-caused ignition are blocked for frozen players regardless of config. On quit, a
 * frozen player is either removed and run through the configured autoban command or, with autoban
 * off, reported to staff.
 */
package me.freeze.dp.list;

import java.util.List;

import me.freeze.dp.Core;
import me.freeze.dp.other.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class PlayerEvents implements Listener{
	List<String> frozen = Core.getFrozen();
	private Plugin pl = Core.getPlugin(Core.class);
	@EventHandler
	public void onMove(PlayerMoveEvent e) 
		{
		Player p = e.getPlayer();
		if(pl.getConfig().getBoolean("whilefrozen.disable-move")) {
		if(frozen.contains(p.getName()))
			
			{
			// Only horizontal movement counts, so falling or jumping in place is not undone. A
			// changed X or Z teleports the player back to the from position while keeping the new
			// pitch and yaw, so they can still look around.
			if (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getZ() != e.getTo().getZ())
			{
			Location loc = e.getFrom();
			loc.setPitch(e.getTo().getPitch());
			loc.setYaw(e.getTo().getYaw());
			e.getPlayer().teleport(loc);
			    }
			 }
		  }
		}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
		{
		Player p = e.getPlayer();
            if (pl.getConfig().getBoolean("autoban.enabled")) {
            	// The name leaves the list before the ban command runs, so a player who rejoins is
            	// no longer frozen. %player% is replaced in both the message and the command; for
            	// example, a command of ban %player% for Abc runs as ban Abc.
            	if (frozen.contains(p.getName())) {
            		frozen.remove(p.getName());
            		Chat.permMessage(pl.getConfig().getString("autoban.message").replace("%player%", p.getName()), "frozen.notify");
            		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), pl.getConfig().getString("autoban.command").replace("%player%", p.getName()));
            		// A null quit message means no leave message is broadcast for this player.
            		e.setQuitMessage(null);
            	}
            }
            else
            {
            	// With autoban off the name stays in the list, so the player is still frozen on
            	// rejoin. Staff get the prefixed alert only when alertstaff.enabled is true.
            	if(frozen.contains(p.getName())) {
            		if(pl.getConfig().getBoolean("alertstaff.enabled")) 
            			{
            		Chat.ppermMessage(pl.getConfig().getString("alertstaff.message").replace("%player%", p.getName()), "frozen.notify");
		            	     }
			           }
		         }
		}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(pl.getConfig().getBoolean("whilefrozen.deny-chat")) {
		if(frozen.contains(p.getName())){
			   e.setFormat(" ");
			   e.setCancelled(true);
			   Chat.msg(p, "&bYou cannot chat while frozen");
			        }
	    }
		 }
   
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
	    Player p = event.getPlayer();
	    if (frozen.contains(p.getName())) {
	        event.setCancelled(true);

	    }
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
	     Player p = event.getPlayer();
	    if (frozen.contains(p.getName())) {
	        event.setCancelled(true);

	    }
	}
	
	@EventHandler
	public void onBlockIgnite(BlockIgniteEvent event) {
		  Player p = event.getPlayer();
		// ignitions by lava, lightning or spread have no player
	    if (p != null && frozen.contains(p.getName())) {
	        event.setCancelled(true);

}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		   Player p = event.getPlayer();
	    if (frozen.contains(p.getName())) {
	        event.setCancelled(true);

}
	}
	
	@EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        if(pl.getConfig().getBoolean("whilefrozen.deny-pvp")) {
        if (event.getDamager() instanceof Player) {
            if (event.getEntity() instanceof LivingEntity) {
                // Only direct hits by a Player are considered. If the attacker is frozen, that
                // message is sent and the victim is not checked.
                if(frozen.contains(event.getDamager().getName()))
                {
                    event.setCancelled(true);
                    Chat.msg(event.getDamager(), "&bYou cannot do that while frozen");
                }
                else if(frozen.contains(event.getEntity().getName()))
                {
                    event.setCancelled(true);
                    Chat.msg(event.getDamager(), "&cYou cannot pvp " + event.getEntity().getName()+" cause they are frozen!");
                }
            }
        }
    }
  }
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		if(pl.getConfig().getBoolean("whilefrozen.disable-commands")) {
			Player p = event.getPlayer();
			if(frozen.contains(p.getName())) {
				 // commands matching an allowed entry go through, all others are blocked
				 for (String AllowCmds: pl.getConfig().getStringList("AllowedCommands"))
		            {
		                // The first space-separated token of the message is compared with the
		                // slash included. For example, /msg Abc hi yields /msg, so an allowed
		                // entry must carry the leading slash to match.
		                if (event.getMessage().split(" ")[0].equalsIgnoreCase(AllowCmds))
		                {
		                	return;
		                }
		            }
				Chat.msg(p,  "&cYou cannot do that command while frozen!");
				event.setCancelled(true);
				
			}
		}
	}
}
