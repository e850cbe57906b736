package tf.fancystab.playermenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {
	
	/**
	 * The denial each permission check sends, with the same red prefix that ChatColor.RED prints.
	 */
	String denied = "\u00A7cYou don't have permission for that.";
	
	@Test
	void firstStartWritesTheDefaultsAndASecondStartKeepsAnEditedFile() throws Exception{
		// These lines come from the defaults written on the fresh start that ServerTest runs
		// before each test.
		assertTrue(read("config.yml").contains("page4: Kick Menu Page 4"));
		assertTrue(read("players.yml").contains("skin: PremiumPlayer"));
		assertTrue(read("reasons.yml").contains("Position: 41"));
		
		edit("config.yml", "tpa:\n  page1: Teleport\n");
		// A restart over an edited file must leave the file as written and use its title for page
		// 1.
		start();
		assertEquals("tpa:\n  page1: Teleport\n", read("config.yml"));
		assertTrue(run("join Alice Bob", "perm Alice playermenu.use", "cmd Alice pmenu tpa").contains("Alice opens \"Teleport\""));
	}
	
	@Test
	void noSubcommandAndAnUnknownOneGetTheUsage() throws Exception{
		String out = run("join Alice", "cmd Alice pmenu", "cmd Alice pmenu fly");
		// A split with limit -1 gives one more piece than there are matches, so two usage messages
		// give 3 pieces and a count of 2.
		assertEquals(2, out.split("\\[Alice\\] \u00A7c\\[PlayerMENU\\] Usage:", -1).length - 1);
	}
	
	@Test
	void theConsoleIsToldThatOnlyAPlayerCanRunTheCommand() throws Exception{
		// Equality, not contains, also proves that the console opens no menu and gets no other
		// line.
		assertEquals("[console] This command can only be run by a player.\n", run("join Alice", "pmenu tpa"));
	}
	
	@Test
	void reloadPicksUpAnEditedTitleAndNeedsItsPermission() throws Exception{
		run("join Alice Bob", "perm Alice playermenu.use");
		edit("config.yml", "tpa:\n  page1: Teleport\n");
		String out = run("cmd Alice pmenu reload", "cmd Alice pmenu tpa");
		// Without playermenu.reload the edit is ignored, so page 1 keeps its default title.
		assertTrue(out.contains("[Alice] " + denied));
		assertTrue(out.contains("Alice opens \"TPA Menu Page 1\""));
		
		out = run("perm Alice playermenu.reload", "cmd Alice pmenu reload", "cmd Alice pmenu tpa");
		assertTrue(out.contains("[Alice] \u00A7a[PlayerMENU] Config Reloaded"));
		assertTrue(out.contains("Alice opens \"Teleport\""));
	}
	
	@Test
	void tpaShowsAHeadForEachPlayerTheSenderCanSeeWithTheConfiguredSkin() throws Exception{
		edit("players.yml", "players:\n  Bob:\n    skin: Steve\n");
		start();
		// Alice gets no head of her own and Carol is hidden from her, so only Bob and Dave remain,
		// and Bob has the skin set in players.yml.
		String out = run("join Alice Bob Carol Dave", "perm Alice playermenu.use", "hide Alice Carol", "cmd Alice pmenu tpa");
		assertTrue(out.endsWith("Alice opens \"TPA Menu Page 1\"\n  0 SKULL_ITEM \"Bob\" owner Steve\n  1 SKULL_ITEM \"Dave\" owner Dave\n"));
	}
	
	@Test
	void kickOpensPage1WithTheNextPageStar() throws Exception{
		String out = run("join Alice Bob", "perm Alice playermenu.kick", "cmd Alice pmenu kick");
		assertTrue(out.endsWith("Alice opens \"Kick Menu Page 1\"\n  0 SKULL_ITEM \"Bob\" owner Bob\n  53 NETHER_STAR \"Next Page\"\n"));
	}
	
	@Test
	void openkickreasonsShowsTheNineReasonsAtTheirPositions() throws Exception{
		String out = run("join Alice", "perm Alice playermenu.kick", "cmd Alice pmenu openkickreasons");
		StringBuilder expected = new StringBuilder("Alice opens \"Kick Reasons\"\n");
		int[] positions = {21, 22, 23, 30, 31, 32, 39, 40, 41};
		for(int i = 0; i < 9; i++){
			expected.append("  " + positions[i] + " PAPER \"Reason" + (i + 1) + "\"\n");
		}
		assertTrue(out.endsWith(expected.toString()));
	}
	
	@Test
	void tpaAndKickNeedTheirPermissions() throws Exception{
		String out = run("join Alice Bob", "perm Alice playermenu.use", "perm Bob playermenu.kick", "cmd Alice pmenu kick", "cmd Bob pmenu tpa");
		assertTrue(out.contains("[Alice] " + denied));
		assertTrue(out.contains("[Bob] " + denied));
		assertFalse(out.contains("opens"));
	}
	
	@Test
	void with130PlayersTheKickPagesAndTheTpaPagesEachHoldEveryOtherPlayerOnce() throws Exception{
		run(join(130), "perm P1 playermenu.use", "perm P1 playermenu.kick");
		String kick = run("cmd P1 pmenu kick", "cmd P1 pmenu openkickpage2", "cmd P1 pmenu openkickpage3", "cmd P1 pmenu openkickpage4");
		String tpa = run("cmd P1 pmenu tpa", "cmd P1 pmenu opentpapage2", "cmd P1 pmenu opentpapage3");
		for(int i = 1; i <= 130; i++){
			// The quotes around each name keep P1 from matching inside P10 to P130. The sender P1
			// must appear nowhere, and every other player exactly once.
			assertEquals(i == 1 ? 0 : 1, kick.split("\"P" + i + "\"", -1).length - 1, "P" + i + " on the kick pages");
			assertEquals(i == 1 ? 0 : 1, tpa.split("\"P" + i + "\"", -1).length - 1, "P" + i + " on the TPA pages");
		}
	}
}
