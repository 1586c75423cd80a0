// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}
}
