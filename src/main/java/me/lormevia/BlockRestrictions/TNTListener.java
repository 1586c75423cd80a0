/*
 * Cancels explosions of primed TNT when a player near the blast lacks the right to set TNT off,
 * and messages each such player. Nothing happens while the restrictions are off or the
 * BlockTNTExplosions setting is false. In op mode any nearby non-operator blocks the explosion,
 * and in permissions mode anyone nearby without the canexplode node does.
 */
package me.lormevia.BlockRestrictions;

import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;

public class TNTListener extends EntityListener {
	public static BlockRestrictions plugin;
	public final String INTRO = "[BlockRestrictions]";
	Logger log = Logger.getLogger("Minecraft");
	Player[] onlinePlayers;
	public TNTListener(BlockRestrictions instance) {
		plugin = instance;
	}
	
	public void onEntityExplode(EntityExplodeEvent event) {
        if (plugin.isEnabled() != true)
            return; // short-circuit the rest of this method if the plugin isn't enabled
        
        if (!(event.getEntity() instanceof TNTPrimed))
            return; // if it isn't TNT, then quit us out of the whole thing

		// players in the explosion's world within 20 blocks on each axis of it are checked
		if (BlockRestrictions.getPermisOn() == false) {
			if(BlockRestrictions.getPlgOnOff() == 1) {
				if(ConfigFile.getblockTNTEx() == true) {
			Location TNTLocation = event.getLocation();
			// The online list is read fresh at each explosion rather than taken from the snapshot
			// made at enable.
			onlinePlayers = plugin.getServer().getOnlinePlayers();
			for (int i = 0; i < onlinePlayers.length; i++) {
				// Example: TNT at (100, 64, 100) and a player at (115, 70, 85) differ by 15, 6 and
				// 15, all within 20, so that player counts. A player at (121, 64, 100) is 21 away
				// on X and is ignored.
				if(onlinePlayers[i].getLocation().getWorld().equals(TNTLocation.getWorld()) && Math.abs(onlinePlayers[i].getLocation().getX() - TNTLocation.getX()) <= 20 && Math.abs(onlinePlayers[i].getLocation().getY() - TNTLocation.getY()) <= 20 && Math.abs(onlinePlayers[i].getLocation().getZ() - TNTLocation.getZ()) <= 20) {
					if(!onlinePlayers[i].isOp()) {	
				onlinePlayers[i].sendMessage("[BlockRestrictions]You may NOT blow up TNT!");
			
					// The loop continues after cancelling, so every nearby non-operator gets the
					// message.
					event.setCancelled(true);
					}
				}
			}
		}}}
		if (BlockRestrictions.getPermisOn() == true) {
			if(BlockRestrictions.getPlgOnOff() == 1) {
				if(ConfigFile.getblockTNTEx() == true) {
			Location TNTLocation = event.getLocation();
			onlinePlayers = plugin.getServer().getOnlinePlayers();
			for (int i = 0; i < onlinePlayers.length; i++) {
				if(onlinePlayers[i].getLocation().getWorld().equals(TNTLocation.getWorld()) && Math.abs(onlinePlayers[i].getLocation().getX() - TNTLocation.getX()) <= 20 && Math.abs(onlinePlayers[i].getLocation().getY() - TNTLocation.getY()) <= 20 && Math.abs(onlinePlayers[i].getLocation().getZ() - TNTLocation.getZ()) <= 20) {
					if(BlockRestrictions.checkPermsOver(onlinePlayers[i], "BlockRestrictions.canexplode") == 0) {
				onlinePlayers[i].sendMessage("[BlockRestrictions]You may NOT blow up TNT!");		
				event.setCancelled(true);
					}
				}
			}
		}}}
		}
}
