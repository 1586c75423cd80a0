// Stand-in for the Permissions plug-in (not the real one): it grants nodes to players from
// plugins/Permissions/permissions.properties, one line a player: NAME=node,node
package com.nijikokun.bukkit.Permissions;

import java.io.File;

import com.nijiko.permissions.PermissionHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
	private PermissionHandler handler;

	/** Reads the grants on the first call, so it works before this plug-in is enabled too. */
	public PermissionHandler getHandler() {
		if (handler == null) {
			handler = new PermissionHandler(new File("plugins/Permissions/permissions.properties"));
		}
		return handler;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
