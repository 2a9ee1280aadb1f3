/*
 * Checks health regeneration on a TestServer that all tests of the class share. It is started once
 * with a listener for PlayerHealthRegenChangeEvent. Tests drive it with console lines such as
 * join, damage, tick and regain, then read back health and stats output. Because the server and
 * players are shared, tests that change the config or the listener's value restore it afterwards.
 */
package com.torvovan.lifeessence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import api.praya.lifeessence.builder.event.PlayerHealthRegenChangeEvent;
import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HealthRegenTest {
	
	// Another plug-in's listener, which sets the regeneration it is given
	public static class OtherPluginListener implements Listener {
		
		/**
		 * Null leaves the event's regeneration untouched. Tests set the value and clear it in
		 * finally so that later tests see the default.
		 */
		static Double healthRegen;
		
		@EventHandler
		public void setHealthRegen(PlayerHealthRegenChangeEvent event) {
			if (healthRegen != null) {
				event.setHealthRegen(healthRegen);
			}
		}
	}
	
	@TempDir
	static File folder;
	
	static LifeEssencePlugin plugin;
	
	@BeforeAll
	static void start() throws Exception {
		plugin = TestServer.start(folder, new OtherPluginListener());
	}
	
	@Test
	void eachPeriodRegeneratesUpToMaxHealthButNotTheDead() {
		TestServer.console("join Steve", "damage Steve 10");
		final Player steve = TestServer.player("Steve");
		
		// With the default period of 20, 19 ticks is one short; the 20th tick adds 1, taking 10 to
		// 11.
		TestServer.console("tick 19");
		assertEquals(10, steve.getHealth());
		TestServer.console("tick 1");
		assertEquals(11, steve.getHealth());
		// With regeneration set to 3, the next period takes 11 to 14.
		TestServer.console("lifeessence regenhealth set 3 Steve", "tick 20");
		assertEquals(14, steve.getHealth());
		// Three periods would give 14 + 9 = 23, but health stops at the max of 20.
		TestServer.console("tick 60");
		assertEquals(20, steve.getHealth());
		TestServer.console("damage Steve 20", "tick 20");
		// Damage of 20 kills Steve, and dead players are skipped, so health stays 0 after a full
		// period.
		assertEquals(0, steve.getHealth());
	}
	
	@Test
	void satiatedRegainIsCancelledAndOthersApplied() {
		// 20 - 5 = 15; the SATIATED regain of 2 is expected to be cancelled, leaving 15, while the
		// MAGIC one applies and gives 17.
		TestServer.console("join Alex", "damage Alex 5", "regain Alex 2 SATIATED");
		assertEquals(15, TestServer.player("Alex").getHealth());
		TestServer.console("regain Alex 2 MAGIC");
		assertEquals(17, TestServer.player("Alex").getHealth());
	}
	
	@Test
	void reloadReplacesTheTaskWithTheNewPeriod() throws Exception {
		TestServer.console("join Bob");
		// With a period of 40 ticks, tick 39 adds nothing and tick 40 adds 1. That is 1 × 20 / 40
		// = 0.5 per second.
		TestServer.edit(folder, "config.yml", "Period: 20", "Period: 40");
		TestServer.console("lifeessence reload", "damage Bob 10", "tick 39");
		assertEquals(10, TestServer.player("Bob").getHealth());
		TestServer.console("tick 1");
		assertEquals(11, TestServer.player("Bob").getHealth());
		assertTrue(TestServer.console("lifeessence stats Bob").contains("Regeneration per second: 0.5"));
		
		// Period 20 is restored for the other tests that share the server.
		TestServer.edit(folder, "config.yml", "Period: 40", "Period: 20");
		TestServer.console("lifeessence reload");
	}
	
	@Test
	void anotherPluginSetsTheRegenerationByTheEventsRules() {
		final PlayerHealthBuild build;
		
		// The listener hands Eve a regeneration of 4 when she joins.
		OtherPluginListener.healthRegen = 4.0;
		try {
			TestServer.console("join Eve");
			build = plugin.getPlayerManager().getPlayerHealthManager().getPlayerHealthBuild(TestServer.player("Eve"));
			
			// Without a base of his own, the default stays the base and the difference is the bonus
			assertEquals(1, build.getHealthRegenBase());
			// 4 total minus the base of 1 leaves a bonus of 3.
			assertEquals(3, build.getHealthRegenBonus());
			assertTrue(TestServer.console("lifeessence stats Eve").contains("Regeneration: 4.0"));
			
			// With one, his base stays and the difference to it is the bonus
			TestServer.console("lifeessence regenhealth set 2 Eve");
			assertEquals(2, build.getHealthRegenBase());
			// 4 total minus her base of 2 leaves a bonus of 2.
			assertEquals(2, build.getHealthRegenBonus());
		} finally {
			OtherPluginListener.healthRegen = null;
		}
	}
}
