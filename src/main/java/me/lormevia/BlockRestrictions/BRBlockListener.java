/*
 * Cancels the placement of TNT and bedrock by players who lack the right to place them, tells the
 * player why, and can also log the attempt to the console and jail the player. Each decision reads
 * the static switches on BlockRestrictions (permissions mode, on/off switch, jail use) and the
 * settings loaded by ConfigFile, so onEnable must set these before any block is placed. In op mode
 * operators may place both blocks, while in permissions mode each block has its own node and
 * operators get no automatic pass.
 */
package me.lormevia.BlockRestrictions;

import com.matejdro.bukkit.jail.JailAPI;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * BlockRestrictions block listener
 */
public class BRBlockListener extends BlockListener {
        Logger log = Logger.getLogger("Minecraft");
        public static BlockRestrictions plugin;
        JailAPI Jail;
        public static int plgonoff = 1;

        /**
         * Stores the plugin in a static field shared by every instance. The placement checks read
         * BlockRestrictions.getPlgOnOff() at each event, so /bron and /broff take effect at once.
         */
        public BRBlockListener(final BlockRestrictions instance, int plgswitch) {
                plugin = instance;
                plgonoff = plgswitch;
        }

        @Override
        public void onBlockPlace(BlockPlaceEvent event) {
         
                // While the plugin is disabled nothing is checked, so every placement goes
                // through.
                if (plugin.isEnabled() == true) {
                // Op mode applies when the config turns permissions off or when setupPermissions
                // did not find the Permissions plugin.
                if(BlockRestrictions.getPermisOn() == false) {  
                Player player = event.getPlayer();
                Block block = event.getBlockPlaced();
               
                // All three must hold: the block is TNT, the restrictions are switched on (value
                // 1), and the player is not an operator.
                if (block.getType() == Material.TNT && BlockRestrictions.getPlgOnOff() == 1 && !player.isOp()) {
                	player.sendMessage(ChatColor.RED + "[BlockRestrictions] You may not place the banned item: " + ChatColor.YELLOW + "TNT" + ChatColor.RED + "!");
                        if (ConfigFile.getNotConsole()) {
                        log.warning("[BlockRestrictions] Player " + player.getName() + "placed the banned item TNT  "+ " at " + block.getX() + ", " +block.getY()+ ", " +block.getZ()+ " in world " +block.getWorld()+ "!");
                        }
                        // Cancelling keeps the block from being placed. The jail step below still
                        // runs for the same event.
                        event.setCancelled(true);
                        //use jail?
                        if (BlockRestrictions.getUseJail() == 1) {
                                // getUseJail is 1 only when the config enabled jailing and the
                                // Jail plugin was found at enable. The jail time is the config's
                                // minute count.
                                BlockRestrictions.jailPerson(player, ConfigFile.getJailTime(), "placing TNT");
                        }
                }
                
                // This follows the same flow as the TNT check. A block has only one type, so at
                // most one of the two checks fires for an event.
                if (block.getType() == Material.BEDROCK && BlockRestrictions.getPlgOnOff() == 1 && !player.isOp()) {
                	player.sendMessage(ChatColor.RED + "[BlockRestrictions] You may not place the banned item: " + ChatColor.YELLOW + "BEDROCK" + ChatColor.RED + "!");
                        if (ConfigFile.getNotConsole()) {
                        log.warning("[BlockRestrictions] Player " + player.getName() + "placed the banned item BEDROCK in the world "+ " at " + block.getX() + ", " +block.getY()+ ", " +block.getZ()+ " in world " +block.getWorld()+ "!");
                        }
                        event.setCancelled(true);
                        if (BlockRestrictions.getUseJail() == 1) {
                                BlockRestrictions.jailPerson(player, ConfigFile.getJailTime(), "placing BEDROCK");
                        }
                        }      
                }
                // Permissions mode: permsOn is 1 only after setupPermissions has stored a handler,
                // so checkPermsOver has a handler to ask.
                if(BlockRestrictions.getPermisOn() == true) {
                        Player player = event.getPlayer();
                        Block block = event.getBlockPlaced();
                        
                if (block.getType() == Material.TNT && BlockRestrictions.getPlgOnOff() == 1) {
                        // Any result other than 1 blocks the placement, and operators get no
                        // bypass in this branch.
                        if(BlockRestrictions.checkPermsOver(player, "BlockRestrictions.canplace.tnt") != 1 ) {
                        player.sendMessage(ChatColor.RED + "[BlockRestrictions] You may not place the banned item: " + ChatColor.YELLOW + "TNT" + ChatColor.RED + "!");
                        if (ConfigFile.getNotConsole()) {
                        log.warning("[BlockRestrictions] Player " + player.getName() + "placed the banned item TNT  "+ " at " + block.getX() + ", " +block.getY()+ ", " +block.getZ()+ " in world " +block.getWorld()+ "!");
                        }
                        event.setCancelled(true);
                        //use jail?
                        if (BlockRestrictions.getUseJail() == 1) {
                                BlockRestrictions.jailPerson(player, ConfigFile.getJailTime(), "placing TNT");
                        }
                }
                }
                if (block.getType() == Material.BEDROCK && BlockRestrictions.getPlgOnOff() == 1) {
                        // Bedrock has its own node, so a player may hold the TNT right without the
                        // bedrock right, or the reverse.
                        if(BlockRestrictions.checkPermsOver(player, "BlockRestrictions.canplace.bedrock") != 1 ) {
                        player.sendMessage(ChatColor.RED + "[BlockRestrictions] You may not place the banned item: " + ChatColor.YELLOW + "BEDROCK" + ChatColor.RED + "!");
                        if (ConfigFile.getNotConsole()) {
                        log.warning("[BlockRestrictions] Player " + player.getName() + "placed the banned item BEDROCK in the world "+ " at " + block.getX() + ", " +block.getY()+ ", " +block.getZ()+ " in world " +block.getWorld()+ "!");
                        }
                        event.setCancelled(true);
                        if (BlockRestrictions.getUseJail() == 1) {
                                BlockRestrictions.jailPerson(player, ConfigFile.getJailTime(), "placing BEDROCK");
                        }
                        }
                }
                }
                }
        }
}
