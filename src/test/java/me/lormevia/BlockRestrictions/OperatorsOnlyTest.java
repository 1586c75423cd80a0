package me.lormevia.BlockRestrictions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** UsePermissions=false: operators are the only players exempt. */
class OperatorsOnlyTest {
	TestServer run;

	@BeforeEach
	void start() throws Exception {
		TestServer.settings("UsePermissions=false", "JailTime(mins)=7");
		run = new TestServer();
		// The trailing op word makes bob an operator; the coordinates matter only for the
		// explosion checks.
		run.run("join alice 0 64 0", "join bob 5 64 5 op");
	}

	@Test
	void aNonOperatorIsToldAndJailedAndThePlacementCancelled() {
		String out = run.run("place alice TNT 1 64 1");
		assertTrue(out.contains("[to alice] [BlockRestrictions] You may not place the banned item: TNT!"), out);
		assertTrue(out.contains("placed the banned item TNT   at 1, 64, 1 in world world!"), out);
		assertTrue(out.contains("[Jail] Jailed alice in testjail for 7 minutes, reason: placing TNT"), out);
		assertTrue(out.endsWith("placement cancelled\n"), out);
		out = run.run("place alice BEDROCK 1 64 1");
		assertTrue(out.contains("reason: placing BEDROCK") && out.endsWith("placement cancelled\n"), out);
		// Operators may place TNT, and blocks other than TNT and bedrock are not refused.
		assertEquals("block stays\nblock stays\n", run.run("place bob TNT 2 64 2", "place alice STONE 3 64 3"));
	}

	@Test
	void primedTntNearAPlayerWithoutRightsIsCancelledAndOtherExplosionsGoOff() {
		// Alice, about 4.2 blocks from the blast at 3,64,3, is warned, while carol, 21 blocks
		// away, is not, so the test expects the checked radius to fall between the two.
		run.run("join carol 3 64 24");
		String out = run.run("explode tnt 3 64 3");
		assertTrue(out.contains("[to alice] [BlockRestrictions]You may NOT blow up TNT!"), out);
		assertFalse(out.contains("[to bob]") || out.contains("[to carol]"), out);
		assertTrue(out.endsWith("explosion cancelled\n"), out);
		assertEquals("explosion goes off\n", run.run("explode creeper 3 64 3"));
		// At z 100 every player is at least 76 blocks away.
		assertEquals("explosion goes off\n", run.run("explode tnt 3 64 100"));
		// The same coordinates in another world: players standing in world are not counted.
		assertEquals("explosion goes off\n", run.run("explode tnt 3 64 3 nether"));
	}

	@Test
	void joiningPlayersAreGreetedAndOperatorsToldTheirRights() {
		assertEquals("[to erin] [BlockRestrictions] Server secured by BlockRestrictions\n", run.run("join erin 0 64 0"));
		assertEquals("[to frank] [BlockRestrictions] Server secured by BlockRestrictions\n"
				+ "[to frank] [BlockRestrictions] You have permission to use '/bron' and '/broff' and place TNT and Bedrock\n",
				run.run("join frank 0 64 0 op"));
	}

	@Test
	void onlyAnOperatorSwitchesEnforcementOffAndOn() {
		String out = run.run("alice /broff", "place alice TNT 1 64 1");
		assertTrue(out.contains("[to alice] [BlockRestrictions] You do not have permission for this command!"), out);
		assertTrue(out.endsWith("placement cancelled\n"), out);
		out = run.run("bob /broff", "place alice TNT 1 64 1", "explode tnt 1 64 1");
		assertTrue(out.contains("[to bob] [BlockRestrictions] Block Restrictions is now disabled!"), out);
		assertTrue(out.endsWith("block stays\nexplosion goes off\n"), out);
		// A line starting with / comes from the console, which is refused as not a player, so
		// enforcement stays off.
		out = run.run("/bron", "place alice TNT 1 64 1");
		assertTrue(out.contains("You need to be a player to do that!!") && out.endsWith("block stays\n"), out);
		out = run.run("bob /bron", "place alice TNT 1 64 1");
		assertTrue(out.contains("[to bob] [BlockRestrictions] Block Restrictions is now enabled!"), out);
		assertTrue(out.endsWith("placement cancelled\n"), out);
	}
}
