// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
	private final Block placed;
	private final Player player;
	private boolean cancelled;

	public BlockPlaceEvent(Block placed, Player player) {
		super(Type.BLOCK_PLACE);
		this.placed = placed;
		this.player = player;
	}

	public Block getBlockPlaced() {
		return placed;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
