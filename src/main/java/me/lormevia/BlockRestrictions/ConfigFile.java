package me.lormevia.BlockRestrictions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

public class ConfigFile {

	static Logger log = Logger.getLogger("Minecraft");
	static String mainDirectory = "plugins/BlockRestrictions";
	/**
	 * The path is relative to the server's working directory.
	 */
	static File BR = new File(mainDirectory + File.separator + "BlockRestrictions.dat");
	static Properties prop = new Properties();
	static boolean useJailProp;
	static int jailTimeProp;
	static boolean notifyConsoleProp;
	static boolean usePermissionsProp;
	static boolean blockTNTExplosionsProp;
	public static BlockRestrictions plugin;
	public ConfigFile(BlockRestrictions instance) {
		plugin = instance;
	}
	
	//Handles all the procedure of creating the file/loading it
	public static void createFile() {
		new File(mainDirectory).mkdir();
		if (!BR.exists()) {
			try {
				// On first run the defaults are written and then read back through loadProcedure,
				// so the static fields are filled the same way as on later starts.
				BR.createNewFile();
				FileOutputStream out = new FileOutputStream(BR);
				prop.put("UseJail", "true");
				prop.put("JailTime(mins)", "5");
				prop.put("NotifyConsole", "true");
				prop.put("UsePermissions", "true");
				prop.put("BlockTNTExplosions", "true");
				prop.store(out, "Feel free to customize to your need!");
				out.flush();
				out.close();
				loadProcedure();
			} catch (IOException ex) {
				ex.printStackTrace();
				log.warning("[BlockRestrictions] ERROR IN CREATING FILE!! PLUGIN DISABLING!!!");
				// This relies on plugin having been set by the constructor.
				plugin.getServer().getPluginManager().disablePlugin(plugin);
			}
		} else {
			loadProcedure();
		}
	}
	
	//Loads the settings from the file
	public static void loadProcedure() {
		try (FileInputStream in = new FileInputStream(BR)) {
			// prop is static and load adds to it, so on reload a key removed from the file keeps
			// its earlier value.
			prop.load(in);
			//put the properties into their respective fields
			useJailProp = Boolean.parseBoolean(prop.getProperty("UseJail"));
			// A missing or non-numeric JailTime(mins) throws here and disables the plugin through
			// the catch below.
			jailTimeProp = Integer.parseInt(prop.getProperty("JailTime(mins)"));
			notifyConsoleProp = Boolean.parseBoolean(prop.getProperty("NotifyConsole"));
			usePermissionsProp = Boolean.parseBoolean(prop.getProperty("UsePermissions"));
			blockTNTExplosionsProp = Boolean.parseBoolean(prop.getProperty("BlockTNTExplosions"));
		} catch (Exception e) {
			log.warning("[BlockRestrictions] ERROR! ERROR! ERROR IN LOADING FILE!");
			log.warning("[BlockRestrictions] Error Message: " + e);
			plugin.getServer().getPluginManager().disablePlugin(plugin);
		}
	}

	
	public static boolean getUseJail() {
		return useJailProp;
	}
	
	//Returns jail-time
	public static int getJailTime() {
		return jailTimeProp;
	}
	
	//Returns wether or not players who place banned items will be notified in console.
	public static boolean getNotConsole() {
		return notifyConsoleProp;
	}
	
	//Returns if the server has/will use the Permissions Plugin
	public static boolean getUsePermsPlug() {
		return usePermissionsProp;
	}
	
	//Returns if TNT explosions will be blocked or not.
	public static boolean getblockTNTEx() {
		return blockTNTExplosionsProp;
	}
}
