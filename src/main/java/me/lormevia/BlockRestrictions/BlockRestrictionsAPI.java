/*
 * Static entry points that switch the restrictions on or off, reload the config, and keep up to 20
 * exception names. The on/off calls write BlockRestrictions.plgonoff directly, like /bron and
 * /broff but with no rights check. addException reads the online list through the plugin field,
 * which is set when onEnable builds the instance.
 */
package me.lormevia.BlockRestrictions;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public class BlockRestrictionsAPI {
	private static Logger log = Logger.getLogger("Minecraft");
	/**
	 * Twenty fixed slots, where null marks a free slot, so a slot cleared by remException is
	 * reused by the next add.
	 */
	private static String[] exPeople = new String[20];
	private static Player[] onlinePeople;
        static Player[] anArray;
	public static BlockRestrictions plugin;
	public BlockRestrictionsAPI(BlockRestrictions instance) {
		plugin = instance;
	}
	
	//Turns BR off
	public static void turnBROff() {
		BlockRestrictions.plgonoff = 0;
	}
	
	//Turns BR on
	public static void turnBROn() {
		BlockRestrictions.plgonoff = 1;
	}
	
	//Reloads the BlockRestrictions configuration file
	public static void reloadBRConfig() {
		ConfigFile.loadProcedure();
	}
	
	//Adds an exception by playername
	public static void addException(String playerName) {
		reloadOnlineList();
		int check = 0;
		// Counts matching names among the players online now.
		for(int j = 0; j < onlinePeople.length; j++) {
			if(onlinePeople[j].getName().equals(playerName)) {
				check++;			
		}
		} if(check == 0) {
			log.warning("[BlockRestrictions] The player whom you tried to add an exception for is not online");
		}
		// Scans the slots in order. A duplicate stops the scan with a warning, the first free slot
		// takes the name only if the player was online, and a filled last slot produces the full
		// warning. Names match case-sensitively, and playerName must not be null.
		for(int i = 0; i < exPeople.length; i++) {
			if(playerName.equals(exPeople[i])) {
				log.warning("That player is already an exception");
				break;
			}
			if(exPeople[i] == null & check > 0) {
				exPeople[i] = playerName;
				break;
			}
			if(i == exPeople.length - 1 && exPeople[i] != null) {
			log.warning("The list of exceptions is FULL!");
		}
		}
	}
	
	//Removes an exception by playername
	public static void remException(String playerName) {
		for(int k = 0; k < exPeople.length; k++) {
			if(playerName.equals(exPeople[k])) {
				exPeople[k]=null;
				break;
			}
		}
	}
	//Checks an exception by playername
	public static boolean checkException(String playerName) {
		for(int m = 0; m < exPeople.length; m++) {
			if(playerName.equals(exPeople[m])) {
				return true;
			}
		}
			
	return false;
	}
		
	private static void reloadOnlineList() {
		onlinePeople = plugin.getServer().getOnlinePlayers();
		}		
}
