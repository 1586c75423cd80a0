// Stand-in for the Jail plug-in's API (not the real one): see Jail.
package com.matejdro.bukkit.jail;

import java.util.logging.Logger;

public class JailAPI {
	private final Jail jail;

	public JailAPI(Jail jail) {
		this.jail = jail;
	}

	public void jailPlayer(String player, int minutes, String jailName, String reason) {
		String record = "in " + jailName + " for " + minutes + " minutes, reason: " + reason;
		jail.prisoners.put(player, record);
		Logger.getLogger("Minecraft").info("[Jail] Jailed " + player + " " + record);
	}
}
