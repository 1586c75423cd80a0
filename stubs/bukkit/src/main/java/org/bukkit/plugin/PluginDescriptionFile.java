// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final Set<String> commands;

	/** Reads a plugin.yml: name, version, main and the names of its commands. */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream yml) {
		Map<String, Object> map = new Yaml().load(yml);
		name = String.valueOf(map.get("name"));
		version = String.valueOf(map.get("version"));
		main = String.valueOf(map.get("main"));
		Map<String, Object> declared = (Map<String, Object>) map.get("commands");
		commands = declared == null ? Set.of() : declared.keySet();
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public Set<String> getCommands() {
		return commands;
	}

	public String getFullName() {
		return name + " v" + version;
	}
}
