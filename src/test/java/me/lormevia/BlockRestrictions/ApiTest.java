/*
 * Exercises the static calls of BlockRestrictionsAPI against a running server: switching
 * enforcement off and on, reloading the settings file, and adding, checking and removing
 * exceptions. Each test starts a fresh server with permissions and jail off, so a non-operator
 * placing TNT is refused without a jail line.
 */
package me.lormevia.BlockRestrictions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The API that BlockRestrictions.getBlockRestAPI() offers to other plug-ins. */
class ApiTest {
	TestServer run;

	@BeforeEach
	void start() throws Exception {
		TestServer.settings("UsePermissions=false", "UseJail=false");
		run = new TestServer();
		run.run("join alice 0 64 0");
	}

	@Test
	void turnOffAndOnSwitchEnforcementAndReloadReadsTheEditedFile() throws Exception {
		assertNotNull(BlockRestrictions.getBlockRestAPI());
		BlockRestrictionsAPI.turnBROff();
		// With enforcement off only the server's verdict is printed, and no warning reaches alice.
		assertEquals("block stays\n", run.run("place alice TNT 1 64 1"));
		BlockRestrictionsAPI.turnBROn();
		assertTrue(run.run("place alice TNT 1 64 1").endsWith("placement cancelled\n"));
		// The file is rewritten before the reload, so the explosion below goes off only if the
		// reload read the new BlockTNTExplosions value.
		TestServer.settings("UsePermissions=false", "UseJail=false", "BlockTNTExplosions=false");
		BlockRestrictionsAPI.reloadBRConfig();
		assertEquals("explosion goes off\n", run.run("explode tnt 1 64 1"));
	}

	@Test
	void exceptionsAreKeptForPlayersWhoJoinedAfterEnable() {
		// Fresh String objects make this check pass only if names are compared by content, not by
		// identity.
		BlockRestrictionsAPI.addException(new String("alice"));
		assertTrue(BlockRestrictionsAPI.checkException(new String("alice")));
		BlockRestrictionsAPI.addException(new String("alice"));
		// run with no lines just collects what was printed since the last call, here the message
		// about the duplicate.
		assertTrue(run.run().contains("That player is already an exception"));
		BlockRestrictionsAPI.remException(new String("alice"));
		assertFalse(BlockRestrictionsAPI.checkException("alice"));

		BlockRestrictionsAPI.addException("zed");
		assertTrue(run.run().contains("is not online"));
		assertFalse(BlockRestrictionsAPI.checkException("zed"));

		// Alice was removed above, so the list starts empty: the test expects p0 to p19 to fit and
		// p20 to be refused as full.
		for (int i = 0; i < 21; i++) {
			run.run("join p" + i + " 0 64 0");
			BlockRestrictionsAPI.addException("p" + i);
		}
		assertTrue(run.run().contains("The list of exceptions is FULL!"));
		assertFalse(BlockRestrictionsAPI.checkException("p20"));
	}
}
