// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
