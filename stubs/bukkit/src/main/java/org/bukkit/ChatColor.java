// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit;

public enum ChatColor {
	RED('c'), YELLOW('e'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
