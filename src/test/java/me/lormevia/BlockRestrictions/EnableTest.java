/*
 * Checks start-up from the settings file: a missing file is written with the five defaults, a
 * later start reads the edited values, and an unparsable value disables the plug-in so that its
 * listeners let every placement and explosion through.
 */
package me.lormevia.BlockRestrictions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class EnableTest {

	@Test
	void firstStartWritesTheDefaultsAndALaterStartReadsTheEditedFile() throws Exception {
		// Deleting the file forces the path that writes the defaults.
		TestServer.SETTINGS.delete();
		TestServer first = new TestServer();
		assertTrue(first.run().contains("Set jail time to 5 Minutes!"));
		first.server.stop();
		Properties written = new Properties();
		try (FileReader in = new FileReader(TestServer.SETTINGS)) {
			written.load(in);
		}
		// Map equality means the written file holds exactly these five keys and nothing else.
		assertEquals(Map.of("UseJail", "true", "JailTime(mins)", "5", "NotifyConsole", "true",
				"UsePermissions", "true", "BlockTNTExplosions", "true"), written);

		TestServer.settings("JailTime(mins)=9");
		assertTrue(new TestServer().run().contains("Set jail time to 9 Minutes!"));
	}

	@Test
	void aBadSettingsFileDisablesThePluginAndItsListenersLetEverythingThrough() throws Exception {
		// A good start first, so that the settings in force would block what follows.
		TestServer.settings("UsePermissions=false");
		new TestServer().server.stop();
		// "soon" is not a number of minutes, so loading the file fails.
		TestServer.settings("UsePermissions=false", "JailTime(mins)=soon");
		TestServer run = new TestServer();
		String out = run.run();
		assertTrue(out.contains("ERROR IN LOADING FILE!"), out);
		assertTrue(out.contains("BlockRestrictions v0.7.2 is now disabled!"), out);

		out = run.run("join alice 0 64 0", "place alice TNT 1 64 1", "explode tnt 1 64 1");
		assertFalse(out.contains("[to alice]"), out);
		assertTrue(out.contains("block stays") && out.contains("explosion goes off"), out);
	}
}
