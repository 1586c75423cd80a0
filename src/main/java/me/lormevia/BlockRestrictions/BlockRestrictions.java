/*
 * Loads the config, decides at enable whether rights come from the Permissions plugin or from
 * operator status, hooks into the Jail plugin when asked, and registers the block-place, join and
 * explode listeners. Its static fields are the state shared with every listener and the API.
 * plgonoff is the global switch flipped by /bron, /broff and the API, permsOn selects permissions
 * mode, and useJail gates jailing. The listeners are built as fields before onEnable runs but read
 * these statics only when events arrive.
 */
package me.lormevia.BlockRestrictions;

import com.matejdro.bukkit.jail.Jail;
import com.matejdro.bukkit.jail.JailAPI;
import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockRestrictions extends JavaPlugin {

	public BlockRestrictions brUsage = this;
	static Player[] theOnliners;
	/**
	 * Built only to hand this plugin to ConfigFile's static plugin field, which ConfigFile uses to
	 * disable the plugin if the file cannot be created or read.
	 */
	ConfigFile myBR = new ConfigFile(this);
	static int useJail = 0;
	/**
	 * 1 means the restrictions are on and 0 means off. It starts at 1 when the class loads.
	 */
	static int plgonoff = 1;
	public static int permsOn = 0;
	static boolean oponoff = false;
	Plugin jailPlugin;
	static Logger log = Logger.getLogger("Minecraft");
	/**
	 * Built during field initialization, before onEnable, when getPlgOnOff() still returns its
	 * initial 1.
	 */
	private final BRBlockListener blockListener = new BRBlockListener(this, getPlgOnOff());
	private final LOGListener playerListener = new LOGListener(this);
	private final TNTListener explodeListener = new TNTListener(this);
	public static JailAPI myjail;
	public static BlockRestrictionsAPI API;
	public static PermissionHandler permissionHandler;

	public void onDisable() {
		log.info("[BlockRestrictions] BlockRestrictions v0.7.2 is now disabled!");
	}

	public void onEnable() {
		log.info("[BlockRestrictions] BlockRestrictions v0.7.2 is now enabled!");
		log.info("[BlockRestrictions] TNT and BEDROCK are now RESTRICTED!");
		// The server's online list is a snapshot taken only at enable, so later joins and quits
		// are not reflected in getTheOnliners.
		theOnliners = this.getServer().getOnlinePlayers();
		// This must run before the config getters below, because they return fields filled by
		// loading the file. A missing file is first written with defaults.
		ConfigFile.createFile();
		if(ConfigFile.getUsePermsPlug() == true) {
			setupPermissions();
		} else {
			permsOn = 0;
		}
		// check/setup for Jail plugin
		if (ConfigFile.getUseJail() == true) {
			// setupJail sets useJail to 1 only if a plugin named Jail is loaded. Without that
			// plugin jailing stays off even though the config asked for it.
			setupJail();
			if (useJail == 1) {
				// Replaces the handle that setupJail took from the Jail plugin's API field with a
				// JailAPI built over the same plugin.
				myjail = new JailAPI((Jail) jailPlugin);
			}
		} else {
			useJail = 0;
		}

		// register event
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener, Event.Priority.Normal,
				this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener,
				Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_EXPLODE, explodeListener, Event.Priority.Normal, this);
		// Created last, so getBlockRestAPI returns null until enable finishes.
		API = new BlockRestrictionsAPI(this);

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		Player player;
		try {
			// A sender that is not a player, such as the console, fails the cast, so the command
			// is refused with a log line and false.
			player = (Player) sender;
		} catch (Exception e) {
			log.info("[BlockRestrictions] You need to be a player to do that!!");
			return false;
		}
		if (commandLabel.equalsIgnoreCase("broff")) {
			// In permissions mode the admin node decides. If it is missing, the refusal is sent,
			// the op-mode block below is skipped, and the method ends at the final return false.
			if (getPermisOn() == true) {
				if (checkPermsOnOff(player) == true) {
					plgonoff = 0;
					sender.sendMessage(ChatColor.GREEN
							+ "[BlockRestrictions] Block Restrictions is now disabled!");
					return true;
					} else {
					sender.sendMessage(ChatColor.RED + "[BlockRestrictions] You do not have permission for this command!");
				}
				}
				// In op mode only operators may switch the restrictions off.
				if(getPermisOn() == false) {
					if(player.isOp() == true) {
						plgonoff = 0;
						sender.sendMessage(ChatColor.GREEN + "[BlockRestrictions] Block Restrictions is now disabled!");
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "[BlockRestrictions] You do not have permission for this command!");
					}
				}
			}

		// Mirrors broff but sets the switch back to 1.
		if (commandLabel.equalsIgnoreCase("bron")) {
			if (getPermisOn() == true) {
				if (checkPermsOnOff(player) == true) {
					plgonoff = 1;
					sender.sendMessage(ChatColor.GREEN
							+ "[BlockRestrictions] Block Restrictions is now enabled!");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "[BlockRestrictions] You do not have permission for this command!");
				}
			}
			if (getPermisOn() == false) {
				if (player.isOp() == true) {
					plgonoff = 1;
					sender.sendMessage(ChatColor.GREEN
							+ "[BlockRestrictions] Block Restrictions is now enabled!");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "[BlockRestrictions] You do not have permission for this command!");
				}
			}

		}
		// Reached for any other label and after every refusal.
		return false;
	}

	// returns plgonoff
	public static int getPlgOnOff() {
		return plgonoff;
	}

	private void setupPermissions() {
		// If a handler was already obtained, nothing changes and the mode chosen earlier stays.
		if (BlockRestrictions.permissionHandler != null) {
			return;
		}
		Plugin permissionsPlugin = this.getServer().getPluginManager()
				.getPlugin("Permissions");

		if (permissionsPlugin == null) {
			// Falls back to op mode: with permsOn at 0, the listeners and commands test isOp
			// instead of permission nodes.
			oponoff = true;
			permsOn = 0;
			log.warning("[BlockRestrictions] Permission plugin not detected!!! Defaulting to OP-ONLY!!");
			return;
		}
		BlockRestrictions.permissionHandler = ((Permissions) permissionsPlugin)
				.getHandler();
		log.info("[Block Restrictions] Found and will use plugin "
				+ permissionsPlugin.getDescription().getFullName());
		oponoff = false;
		permsOn = 1;
	}

	public static boolean getOP() {
		return oponoff;
	}

	public static int checkPermsOver(Player player, String node) {
		// Returns 1 for a granted node and 0 otherwise. The listeners compare this int against 1
		// or 0.
		if (BlockRestrictions.permissionHandler.has(player, node)) {
			return 1;
		}
		return 0;
	}

	public static boolean checkPermsOnOff(Player player) {
		// This one admin node grants both /bron and /broff.
		if (BlockRestrictions.permissionHandler.has(player,
				"BlockRestrictions.admin")) {
			return true;
		}
		return false;
	}

	public static boolean getPermisOn() {
		if (permsOn == 1) {
			return true;
		}

		return false;
	}

	// sets up Jail
	public void setupJail() {
		jailPlugin = this.getServer().getPluginManager().getPlugin("Jail");
		if (jailPlugin != null) {
			myjail = ((Jail) jailPlugin).API;
			useJail = 1;
			log.info("[BlockRestrictions] Jail plugin found! Jail support enabled! Set jail time to "
					+ ConfigFile.getJailTime() + " Minutes!");
		} else {
			log.warning("[BlockRestrictions] No jail plugin found! Turning jail support off!");
			useJail = 0;
		}

	}

	// jails a person
	public static void jailPerson(Player thePlayer, int jailTime,
			String jailReason) {
		// Every jailing targets this one fixed jail name, whatever the player or reason.
		String jailName = "testjail";
		// myjail is set only when useJail is 1, which is why callers check getUseJail first.
		myjail.jailPlayer(thePlayer.getName(), jailTime, jailName, jailReason);
	}

	public static int getUseJail() {
		return useJail;
	}

	public static BlockRestrictionsAPI getBlockRestAPI() {
		return API;
	}

	public static Player[] getTheOnliners() {
		return theOnliners;
	}

}
