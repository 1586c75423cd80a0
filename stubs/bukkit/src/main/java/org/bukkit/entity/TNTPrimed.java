// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
	public TNTPrimed(Location location) {
		super(location);
	}
}
