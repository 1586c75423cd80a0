// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
	private final Entity entity;
	private boolean cancelled;

	public EntityExplodeEvent(Entity entity) {
		super(Type.ENTITY_EXPLODE);
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public Location getLocation() {
		return entity.getLocation();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
