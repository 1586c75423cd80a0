// Stand-in for a Minecraft server (not the real one): it loads the plug-ins whose plugin.yml is
// on its class path, enables them, and turns console lines into players, events and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final CommandSender console = message -> System.out.println(message);

	/** Makes sure plugins/ exists, then loads and enables every plug-in found. */
	public Server() throws Exception {
		new File("plugins").mkdir();
		pluginManager.loadPlugins();
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one console line: join, place, explode, or a command from a player or the console. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "join":
			Player player = new Player(words[1], location(words, 2), words[words.length - 1].equals("op"));
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "place":
			Player placer = player(words[1]);
			BlockPlaceEvent place = new BlockPlaceEvent(new Block(Material.valueOf(words[2].toUpperCase()),
					placer.getLocation().getWorld(), Integer.parseInt(words[3]), Integer.parseInt(words[4]),
					Integer.parseInt(words[5])), placer);
			pluginManager.callEvent(place);
			System.out.println(place.isCancelled() ? "placement cancelled" : "block stays");
			break;
		case "explode":
			Location at = location(words, 2);
			EntityExplodeEvent explode = new EntityExplodeEvent(words[1].equals("tnt") ? new TNTPrimed(at) : new Entity(at));
			pluginManager.callEvent(explode);
			System.out.println(explode.isCancelled() ? "explosion cancelled" : "explosion goes off");
			break;
		default:
			if (words[0].startsWith("/")) {
				command(console, words);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown line: " + line);
			}
		}
	}

	/** Disables every plug-in, as a server does when it stops. */
	public void stop() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		for (Plugin plugin : pluginManager.getPlugins()) {
			if (plugin.getDescription().getCommands().contains(label.toLowerCase())) {
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Unknown command");
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return player;
	}

	/** X Y Z at words[from], in the world named next (default "world"); "op" is no world name. */
	private Location location(String[] words, int from) {
		String name = words.length > from + 3 && !words[from + 3].equals("op") ? words[from + 3] : "world";
		return new Location(worlds.computeIfAbsent(name, World::new), Double.parseDouble(words[from]),
				Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}

	/** Reads console lines until stop or the end of input, then disables every plug-in. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.isBlank()) {
					server.run(line);
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
		server.stop();
	}
}
