// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
	public void onEntityExplode(EntityExplodeEvent event) {
	}
}
