// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;

	public Player(String name, Location location, boolean op) {
		super(location);
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
