// Stand-in for the Permissions plug-in's handler (not the real one): see Permissions.
package com.nijiko.permissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public class PermissionHandler {
	private final Properties grants = new Properties();

	/** No file means no grants. */
	public PermissionHandler(File file) {
		if (file.exists()) {
			try (FileInputStream in = new FileInputStream(file)) {
				grants.load(in);
			} catch (IOException e) {
				Logger.getLogger("Minecraft").warning("[Permissions] Could not read " + file + ": " + e);
			}
		}
	}

	/** True only for a node granted to that player. */
	public boolean has(Player player, String node) {
		return Arrays.asList(grants.getProperty(player.getName(), "").split("\\s*,\\s*")).contains(node);
	}
}
