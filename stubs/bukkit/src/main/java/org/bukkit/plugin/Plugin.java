// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
	PluginDescriptionFile getDescription();

	void setEnabled(boolean enabled);

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
