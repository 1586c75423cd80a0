// Stand-in for the Jail plug-in's API (not the real one): see Jail.
package com.matejdro.bukkit.jail;

import java.util.logging.Logger;

public class JailAPI {
	private final Jail jail;

	public JailAPI(Jail jail) {
		this.jail = jail;
	}

	/** Only a Jail that the server has loaded and enabled jails anyone. */
	public void jailPlayer(String player, int minutes, String jailName, String reason) {
		if (!jail.isEnabled()) {
			Logger.getLogger("Minecraft").warning("[Jail] Jail is not enabled; " + player + " was not jailed");
			return;
		}
		String record = "in " + jailName + " for " + minutes + " minutes, reason: " + reason;
		jail.prisoners.put(player, record);
		Logger.getLogger("Minecraft").info("[Jail] Jailed " + player + " " + record);
	}
}
