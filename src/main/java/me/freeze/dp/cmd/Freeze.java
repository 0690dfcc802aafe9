/*
 * Handles the freeze command, which toggles a target player's name in the frozen-name list
 * obtained from Core and also read by the event listener. After the permission and argument checks
 * it finds the online target by a case-insensitive name match and refuses targets holding
 * freeze.bypass. It then removes or adds the name and sends the target the matching multi-line
 * config message without the chat prefix.
 */
package me.freeze.dp.cmd;

import java.util.List;

import me.freeze.dp.Core;
import me.freeze.dp.other.Chat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Freeze implements CommandExecutor{
	/**
	 * Entries are player names as returned by getName, so every membership check compares name
	 * strings.
	 */
	List<String> frozen = Core.getFrozen();
	private Plugin pl = Core.getPlugin(Core.class);
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("freeze")){
        	if(!sender.hasPermission("freeze.use")){
        		Chat.msg(sender, "&cYou do not have access to freeze people!");
        		return true;
        	}
        	
        	// Exactly one argument is accepted; both no argument and extra arguments print the
        	// usage line.
        	if(args.length == 0 || args.length > 1){
        		Chat.msg(sender, "&7Incorrect usage! &cUsage: /" + cmdlabel + " <player>");
        		return true;
        	}
        	
        	Player target = null;
        	boolean targetFound = false;
        	// The scan is case-insensitive, so an argument of abc matches an online player named
        	// Abc, and the name stored in the list is the player's actual name, Abc.
        	for (Player p:Bukkit.getOnlinePlayers()){
        		if(p.getName().equalsIgnoreCase(args[0])){
        			target = Bukkit.getPlayer(p.getUniqueId());
        			targetFound = true;
        		}
        	}
        	
        	if(!targetFound){
        		Chat.msg(sender, "&7"+args[0]+" &cis not online!");
        		return true;
        	}
        	
        	if(target.hasPermission("freeze.bypass")){
        		Chat.msg(sender, "&cSorry, You cannot freeze &7" + args[0] + "&c!");
        		return true;
        	}
        	
        	// This is a toggle: a name already in the list is unfrozen and the command ends here,
        	// while any other name falls through to freezing.
        	if(frozen.contains(target.getName())){
        		frozen.remove(target.getName());

        		Chat.msg(sender, "&e" + target.getName() + " is now unfrozen!");
        		Chat.msgNP(target,  pl.getConfig().getString("messages.unfrozen.line1"));
        		Chat.msgNP(target,  pl.getConfig().getString("messages.unfrozen.line2"));
        		Chat.msgNP(target,  pl.getConfig().getString("messages.unfrozen.line3"));
        		Chat.msgNP(target,  pl.getConfig().getString("messages.unfrozen.line4"));


        		return true;
        		
        	}
        	frozen.add(target.getName());
    		Chat.msg(sender, "&e" + target.getName() + " is now frozen!");
    		Chat.msgNP(target,  pl.getConfig().getString("messages.frozen.line1"));
    		Chat.msgNP(target,  pl.getConfig().getString("messages.frozen.line2"));
    		Chat.msgNP(target,  pl.getConfig().getString("messages.frozen.line3"));
    		Chat.msgNP(target,  pl.getConfig().getString("messages.frozen.line4"));
    		Chat.msgNP(target,  pl.getConfig().getString("messages.frozen.line5"));
    		return true;
        }
        // Returning true on every path stops Bukkit from sending the command's usage text.
        return true; 
    }
}
