package tf.fancystab.playermenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class PluginListenerTest extends ServerTest {
	
	@Test
	void nextPageOnTpaPage1OpensPage2WithThePlayersPastThe53rd() throws Exception{
		run(join(60), "perm P1 playermenu.use", "cmd P1 pmenu tpa");
		StringBuilder expected = new StringBuilder("P1 performs /pmenu opentpapage2\nP1 opens \"TPA Menu Page 2\"\n");
		for(int i = 54; i <= 60; i++){
			// With the sender P1 left out, page 2 starts at P54 in slot 0, so P60 ends up in slot
			// 6.
			expected.append("  " + (i - 54) + " SKULL_ITEM \"P" + i + "\" owner P" + i + "\n");
		}
		assertEquals(expected + "P1's click cancelled\n", run("click P1 53"));
	}
	
	@Test
	void nextAndPreviousPageMoveBetweenKickPages() throws Exception{
		run("join Alice Bob", "perm Alice playermenu.kick", "cmd Alice pmenu kick");
		assertTrue(run("click Alice 53").startsWith("Alice performs /pmenu openkickpage2\nAlice opens \"Kick Menu Page 2\"\n"));
		// Slot 45 on page 2 holds Previous Page, and the way back to page 1 is pmenu kick, not an
		// openkickpage1 subcommand.
		assertTrue(run("click Alice 45").startsWith("Alice performs /pmenu kick\nAlice opens \"Kick Menu Page 1\"\n"));
	}
	
	@Test
	void aTpaHeadClosesTheMenuAndSendsATpaRequest() throws Exception{
		run("join Alice Bob Carol", "perm Alice playermenu.use", "cmd Alice pmenu tpa");
		assertEquals("Alice closes \"TPA Menu Page 1\"\nAlice performs /tpa Carol\n[Alice] Unknown command\nAlice's click cancelled\n", run("click Alice 1"));
	}
	
	@Test
	void aKickHeadThenAReasonKicksThatPlayerWhileOnline() throws Exception{
		run("join Alice Bob Carol", "perm Alice playermenu.kick", "cmd Alice pmenu kick");
		assertTrue(run("click Alice 0").contains("Alice performs /pmenu openkickreasons\nAlice opens \"Kick Reasons\"\n"));
		// Slot 21 is the first reason position, so the kick carries the Reason1 item's name.
		assertEquals("Bob is kicked: Reason1\nAlice closes \"Kick Reasons\"\nAlice's click cancelled\n", run("click Alice 21"));
		assertNull(Bukkit.getPlayerExact("Bob"));
		
		// Bob has left, so a second reason kicks nobody
		run("cmd Alice pmenu openkickreasons");
		assertEquals("Alice closes \"Kick Reasons\"\nAlice's click cancelled\n", run("click Alice 22"));
	}
	
	@Test
	void clicksInAMenuAreCancelledAndOthersAreNot() throws Exception{
		run("join Alice Bob", "perm Alice playermenu.use");
		// With no menu open, the click lands in the player's own inventory, which the listener
		// leaves alone.
		assertEquals("Alice's click not cancelled\n", run("click Alice 0"));
		run("cmd Alice pmenu tpa");
		// an empty slot of a menu does nothing else
		assertEquals("Alice's click cancelled\n", run("click Alice 10"));
	}
}
