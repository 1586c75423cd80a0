// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		BLOCK_PLACE, PLAYER_JOIN, ENTITY_EXPLODE
	}

	public enum Priority {
		Normal
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
