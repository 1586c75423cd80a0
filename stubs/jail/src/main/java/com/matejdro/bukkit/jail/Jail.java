// Stand-in for the Jail plug-in (not the real one): it records whom it jails and logs it.
package com.matejdro.bukkit.jail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Jail extends JavaPlugin {
	public JailAPI API = new JailAPI(this);
	/** Each jailed player's name, with where, how long and why. */
	final Map<String, String> prisoners = new LinkedHashMap<String, String>();

	public void onEnable() {
	}

	public void onDisable() {
	}
}
