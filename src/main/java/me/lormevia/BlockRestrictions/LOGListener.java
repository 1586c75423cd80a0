/*
 * Greets each joining player with a line naming the plugin, then tells them which rights they
 * hold. In permissions mode it sends one line for each of the admin, TNT and bedrock nodes the
 * player has. In op mode operators get one combined line, and other players get only the greeting.
 */
package me.lormevia.BlockRestrictions;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class LOGListener extends PlayerListener {
	public static BlockRestrictions plugin;
    public final String INTRO = "[BlockRestrictions]";
	Logger log = Logger.getLogger("Minecraft");
	public LOGListener(BlockRestrictions instance) {
        plugin = instance;
	}
	 @Override
     public void onPlayerJoin(PlayerJoinEvent event) {
         if (plugin.isEnabled() == true) {
         Player player = event.getPlayer();
         player.sendMessage(ChatColor.AQUA + INTRO + " Server secured by BlockRestrictions");
         // Each node is checked on its own, so a player receives anywhere from zero to three of
         // these lines.
         if(BlockRestrictions.getPermisOn() == true) {
        	 if(BlockRestrictions.checkPermsOnOff(player) == true) { 
        		 player.sendMessage(ChatColor.AQUA + INTRO + " You have permission to use " + "'/bron'" + " and " + "'/broff'" + " to eneble/disable plugin");
        	 }
        	 if(BlockRestrictions.checkPermsOver(player, "BlockRestrictions.canplace.tnt") == 1) {
        		 player.sendMessage(ChatColor.AQUA + INTRO + " You have permission to place TNT");
        	 }
        	 if(BlockRestrictions.checkPermsOver(player, "BlockRestrictions.canplace.bedrock") == 1) {
        		 player.sendMessage(ChatColor.AQUA + INTRO + " You have permission to place bedrock");
        	 }
         } else
        	 if(player.isOp() == true) {
            	 player.sendMessage(ChatColor.AQUA + INTRO + " You have permission to use " + "'/bron'" + " and " + "'/broff'" + " and place TNT and Bedrock");
         }
         }
	 }
}
