// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.plugin;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);

	public PluginManager(Server server) {
		this.server = server;
	}

	/** Creates every plug-in whose plugin.yml is on the class path, one plugin.yml a jar. */
	public void loadPlugins() throws Exception {
		Enumeration<URL> found = getClass().getClassLoader().getResources("plugin.yml");
		while (found.hasMoreElements()) {
			PluginDescriptionFile description;
			try (InputStream in = found.nextElement().openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.initialize(server, description);
			plugins.put(description.getName(), plugin);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		plugin.setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		plugin.setEnabled(false);
	}

	/**
	 * Priority and plugin are ignored and listeners run in registration order, whereas Bukkit
	 * orders them by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<Listener>()).add(listener);
	}

	/** Hands the event to every listener registered for its type, in the order they registered. */
	public void callEvent(Event event) {
		// A listener's exception propagates to the caller here, whereas Bukkit catches and logs it
		// so the remaining listeners still run.
		for (Listener listener : listeners.getOrDefault(event.getType(), List.of())) {
			switch (event.getType()) {
			case BLOCK_PLACE:
				((BlockListener) listener).onBlockPlace((BlockPlaceEvent) event);
				break;
			case PLAYER_JOIN:
				((PlayerListener) listener).onPlayerJoin((PlayerJoinEvent) event);
				break;
			case ENTITY_EXPLODE:
				((EntityListener) listener).onEntityExplode((EntityExplodeEvent) event);
				break;
			}
		}
	}
}
