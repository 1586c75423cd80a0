// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
