/*
 * Covers enforcement when Permissions nodes decide who is exempt: alice holds canplace.tnt and
 * canexplode, dave holds admin and canplace.bedrock, and bob is an operator with no nodes. Jail is
 * off, so no refusal jails anyone, and operator status is expected to grant nothing.
 */
package me.lormevia.BlockRestrictions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** UsePermissions=true with the Permissions stand-in: only granted nodes count, operators included. */
class PermissionsTest {
	TestServer run;

	@BeforeEach
	void start() throws Exception {
		TestServer.settings("UseJail=false");
		TestServer.grants("alice=BlockRestrictions.canplace.tnt,BlockRestrictions.canexplode",
				"dave=BlockRestrictions.admin,BlockRestrictions.canplace.bedrock");
		run = new TestServer();
		// Dave stands about 69 blocks from the explosions at 1,64,1, so only alice and bob are
		// near them.
		run.run("join alice 0 64 0", "join bob 5 64 5 op", "join dave 50 64 50");
	}

	@Test
	void eachBlockNeedsItsOwnCanplaceNode() {
		assertEquals("block stays\nblock stays\n", run.run("place alice TNT 1 64 1", "place dave BEDROCK 1 64 1"));
		String out = run.run("place alice BEDROCK 1 64 1");
		assertTrue(out.contains("[to alice] [BlockRestrictions] You may not place the banned item: BEDROCK!"), out);
		// UseJail=false, so the refusal leaves no jail line.
		assertTrue(out.endsWith("placement cancelled\n") && !out.contains("[Jail]"), out);
		// Operator status alone does not let bob place TNT here.
		out = run.run("place bob TNT 1 64 1");
		assertTrue(out.contains("[to bob] [BlockRestrictions] You may not place the banned item: TNT!"), out);
		assertTrue(out.endsWith("placement cancelled\n"), out);
	}

	@Test
	void canexplodeExemptsAPlayerFromTheExplosionCheckButOperatorStatusDoesNot() {
		// Alice, about 1.4 blocks away, is exempt through canexplode; bob, about 5.7 blocks away,
		// has no such node and is warned.
		String out = run.run("explode tnt 1 64 1");
		assertTrue(out.contains("[to bob] [BlockRestrictions]You may NOT blow up TNT!"), out);
		assertFalse(out.contains("[to alice]"), out);
		assertTrue(out.endsWith("explosion cancelled\n"), out);
		assertEquals("explosion goes off\n", run.run("explode tnt 1 64 1 nether"));
		// After dave's /broff the blast goes off; the replace drops dave's own confirmation lines
		// so that only the verdict is compared.
		assertEquals("explosion goes off\n", run.run("dave /broff", "explode tnt 1 64 1", "dave /bron").replaceAll("\\[to dave].*\n", ""));
	}

	@Test
	void joiningPlayersAreToldEachGrantedRight() {
		// Rejoining replaces each player in the server's name map; the greetings give one line for
		// each granted admin or canplace node, none for canexplode, and nothing extra for operator
		// bob.
		assertEquals("[to dave] [BlockRestrictions] Server secured by BlockRestrictions\n"
				+ "[to dave] [BlockRestrictions] You have permission to use '/bron' and '/broff' to eneble/disable plugin\n"
				+ "[to dave] [BlockRestrictions] You have permission to place bedrock\n"
				+ "[to alice] [BlockRestrictions] Server secured by BlockRestrictions\n"
				+ "[to alice] [BlockRestrictions] You have permission to place TNT\n"
				+ "[to bob] [BlockRestrictions] Server secured by BlockRestrictions\n",
				run.run("join dave 0 0 0", "join alice 0 0 0", "join bob 0 0 0 op"));
	}

	@Test
	void onlyTheAdminNodeSwitchesEnforcement() {
		// Bob is an operator but lacks the admin node, so his /broff is refused and enforcement
		// stays on.
		String out = run.run("bob /broff", "place bob TNT 1 64 1");
		assertTrue(out.contains("[to bob] [BlockRestrictions] You do not have permission for this command!"), out);
		assertTrue(out.endsWith("placement cancelled\n"), out);
		out = run.run("dave /broff", "place bob TNT 1 64 1", "dave /bron", "place bob TNT 1 64 1");
		assertTrue(out.contains("[to dave] [BlockRestrictions] Block Restrictions is now disabled!\nblock stays\n"), out);
		assertTrue(out.contains("[to dave] [BlockRestrictions] Block Restrictions is now enabled!"), out);
		assertTrue(out.endsWith("placement cancelled\n"), out);
	}
}
