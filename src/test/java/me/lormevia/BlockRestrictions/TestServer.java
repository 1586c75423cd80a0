package me.lormevia.BlockRestrictions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;

/**
 * Starts the stand-in server, which loads this plug-in (and the Permissions and Jail stand-ins)
 * from their plugin.yml, and records what players are told and what the "Minecraft" logger says.
 */
class TestServer {
	static final File SETTINGS = new File("plugins/BlockRestrictions/BlockRestrictions.dat");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Server server;

	/** Writes the settings file: the five defaults, then the given lines, which win. */
	static void settings(String... lines) throws Exception {
		SETTINGS.getParentFile().mkdirs();
		Files.write(SETTINGS.toPath(), Arrays.asList("UseJail=true", "JailTime(mins)=5", "NotifyConsole=true",
				"UsePermissions=true", "BlockTNTExplosions=true", String.join("\n", lines)));
	}

	/** Writes the Permissions stand-in's grants, one NAME=node,node line a player. */
	static void grants(String... lines) throws Exception {
		new File("plugins/Permissions").mkdirs();
		Files.write(new File("plugins/Permissions/permissions.properties").toPath(), Arrays.asList(lines));
	}

	TestServer() throws Exception {
		PrintStream print = new PrintStream(out, true, StandardCharsets.UTF_8);
		System.setOut(print);
		Logger log = Logger.getLogger("Minecraft");
		log.setUseParentHandlers(false);
		Arrays.stream(log.getHandlers()).forEach(log::removeHandler);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print.println(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server = new Server();
	}

	/** Runs console lines; returns what was printed and logged since the last call, without colour codes. */
	String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		String text = out.toString(StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
		out.reset();
		return text;
	}
}
