// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	public void onBlockPlace(BlockPlaceEvent event) {
	}
}
