/*
 * Exercises each lifeessence sub-command on one shared server with Steve, Bob and Alex joined and
 * only Alex an op. Console output carries the [LifeEssence] prefix, and lines sent to a player are
 * further prefixed with his name in brackets. Players are shared, so each test first sets what it
 * checks. reloadRereadsTheFiles restores the language text it edits but keeps the added cure
 * alias.
 */
package com.torvovan.lifeessence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LifeEssenceCommandTest {
	
	@TempDir
	static File folder;
	
	@BeforeAll
	static void start() throws Exception {
		TestServer.start(folder);
		// Alex is an op so that commands sent "as Alex" pass permission checks. Bob has no
		// permissions, which the error test relies on.
		TestServer.console("join Steve", "join Bob", "join Alex", "op Alex");
	}
	
	@Test
	void helpShowsItsPages() {
		final String page1 = TestServer.console("lifeessence help 1");
		final String page2 = TestServer.console("lifeessence help 2");
		
		// Page 1 stops before about, which appears on page 2 with reload.
		assertTrue(page1.contains("LifeEssence Help") && page1.contains("Page 1/2") && page1.contains("/lifeessence scalehealth"), page1);
		assertFalse(page1.contains("/lifeessence about"), page1);
		assertTrue(page2.contains("Page 2/2") && page2.contains("/lifeessence about") && page2.contains("/lifeessence reload"), page2);
		// The bare command prints the help usage line.
		assertEquals("[LifeEssence] /lifeessence help <page>", TestServer.console("lifeessence").trim());
	}
	
	@Test
	void aboutShowsThePlugin() {
		final String about = TestServer.console("lifeessence about");
		
		for (String line : new String[] {"Plugin: LifeEssence", "Type: Free", "Version: 1.0.0", "Author: Torvovan"}) {
			assertTrue(about.contains("[LifeEssence] " + line), about);
		}
	}
	
	@Test
	void reloadRereadsTheFiles() throws Exception {
		TestServer.edit(folder, "language/en.yml", "&aYou healed", "&aYou cured");
		// Both edits take effect only after the reload below.
		TestServer.edit(folder, "command.yml", "Aliases: [heal]", "Aliases: [heal, cure]");
		
		assertEquals("[LifeEssence] LifeEssence is reloaded.", TestServer.console("lifeessence reload").trim());
		// cure now resolves to the heal command, and the reply uses the edited text.
		assertTrue(TestServer.console("lifeessence cure Steve").contains("[LifeEssence] You cured Steve."));
		
		TestServer.edit(folder, "language/en.yml", "&aYou cured", "&aYou healed");
		TestServer.console("lifeessence reload");
	}
	
	@Test
	void healGivesFullHealth() {
		// Steve goes from 20 to 10 and is healed to 20. The reply goes to the console and to
		// Steve.
		final String output = TestServer.console("damage Steve 10", "lifeessence heal Steve");
		
		assertEquals(20, TestServer.player("Steve").getHealth());
		assertTrue(output.contains("[LifeEssence] You healed Steve.") && output.contains("[Steve] [LifeEssence] You are healed."), output);
	}
	
	@Test
	void healthIsSetRaisedAndLoweredWithinItsBounds() {
		final Player steve = TestServer.player("Steve");
		
		// Set 5 then add 3 gives 8; removing 100 stops at 0 instead of going negative.
		TestServer.console("lifeessence health set 5 Steve", "lifeessence health add 3 Steve");
		assertEquals(8, steve.getHealth());
		TestServer.console("lifeessence health rem 100 Steve");
		assertEquals(0, steve.getHealth());
	}
	
	@Test
	void maxHealthBaseIsStoredAndFollowed() {
		final Player bob = TestServer.player("Bob");
		
		// 40 + 5 = 45; removing 100 stops at 1, and reset returns the default of 20.
		TestServer.console("lifeessence maxhealth set 40 Bob", "lifeessence maxhealth add 5 Bob");
		assertEquals(45, bob.getMaxHealth());
		TestServer.console("lifeessence maxhealth rem 100 Bob");
		assertEquals(1, bob.getMaxHealth());
		TestServer.console("lifeessence maxhealth reset Bob");
		assertEquals(20, bob.getMaxHealth());
	}
	
	@Test
	void healthScaleIsSetAndReset() {
		final Player bob = TestServer.player("Bob");
		
		// Setting a scale turns scaling on, and reset turns it off.
		TestServer.console("lifeessence scalehealth set 30 Bob");
		assertTrue(bob.isHealthScaled());
		assertEquals(30, bob.getHealthScale());
		TestServer.console("lifeessence scalehealth reset Bob");
		assertFalse(bob.isHealthScaled());
	}
	
	@Test
	void regenerationBaseIsStoredWithinItsBounds() {
		// 3 + 1 = 4; removing 10 stops at 0, and reset returns the default of 1.
		assertTrue(TestServer.console("lifeessence regenhealth set 3 Bob", "lifeessence regenhealth add 1 Bob", "lifeessence stats Bob").contains("Regeneration: 4.0"));
		assertTrue(TestServer.console("lifeessence regenhealth rem 10 Bob", "lifeessence stats Bob").contains("Regeneration: 0.0"));
		assertTrue(TestServer.console("lifeessence regenhealth reset Bob", "lifeessence stats Bob").contains("Regeneration: 1.0"));
	}
	
	@Test
	void statsShowTheSendersOwnHealth() {
		// Without a target, stats shows Alex his own values. 1.0 per second follows from
		// regeneration 1 and period 20.
		final String stats = TestServer.console("as Alex lifeessence stats");
		
		assertTrue(stats.contains("Stats of Alex") && stats.contains("[Alex] [LifeEssence] Scaled: false")
				&& stats.contains("[Alex] [LifeEssence] Regeneration per second: 1.0"), stats);
	}
	
	@Test
	void errorsAreToldToTheSender() {
		for (String command : new String[] {"reload", "about", "help 1", "heal", "stats"}) {
			// Bob lacks every permission, so each command answers him with the permission message.
			assertTrue(TestServer.console("as Bob lifeessence " + command).startsWith("[Bob] [LifeEssence] You lack the permission lifeessence.command."), command);
		}
		assertEquals("[LifeEssence] The value must be a number.", TestServer.console("lifeessence health set abc Steve").trim());
		assertEquals("[LifeEssence] That player is not online.", TestServer.console("lifeessence heal Nobody").trim());
		// From the console, stats needs a target player.
		assertEquals("[LifeEssence] Name the target player.", TestServer.console("lifeessence stats").trim());
		assertEquals("[LifeEssence] Unknown argument, see /lifeessence help 1.", TestServer.console("lifeessence fly").trim());
		// Too few arguments give Alex the usage line of the sub-command.
		assertEquals("[Alex] [LifeEssence] /lifeessence maxhealth set <value> [player]", TestServer.console("as Alex lifeessence maxhealth set").trim());
	}
}
