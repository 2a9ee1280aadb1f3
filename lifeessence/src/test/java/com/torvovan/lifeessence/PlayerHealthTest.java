/*
 * Checks max health, health scale and the public API on a server that all tests share. It is
 * started once with a listener that adds a static bonus to each PlayerHealthMaxChangeEvent. Tests
 * that change the bonus or config.yml restore it in the end.
 */
package com.torvovan.lifeessence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import api.praya.agarthalib.builder.event.PlayerHealthMaxChangeEvent;
import api.praya.lifeessence.main.LifeEssenceAPI;
import api.praya.lifeessence.manager.player.PlayerHealthManagerAPI;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerHealthTest {
	
	// Another plug-in's listener, which adds its bonus to the max health of players
	public static class OtherPluginListener implements Listener {
		
		/**
		 * At the default of 0 the listener leaves max health unchanged. The test that raises it
		 * sets it back to 0 in finally.
		 */
		static double maxHealthBonus;
		
		@EventHandler
		public void addMaxHealth(PlayerHealthMaxChangeEvent event) {
			event.setMaxHealth(event.getMaxHealth() + maxHealthBonus);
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
	void respawnReappliesTheBaseAfterTwoTicks() {
		// Max health 40 and scale 30, then 50 damage kills Steve. One tick after respawn he still
		// shows the default 20 and no scaling.
		TestServer.console("join Steve", "lifeessence maxhealth set 40 Steve", "lifeessence scalehealth set 30 Steve", "damage Steve 50", "respawn Steve", "tick 1");
		
		final Player steve = TestServer.player("Steve");
		
		assertEquals(20, steve.getMaxHealth());
		assertFalse(steve.isHealthScaled());
		// The second tick applies his stored base again.
		TestServer.console("tick 1");
		assertEquals(40, steve.getMaxHealth());
		assertTrue(steve.isHealthScaled());
		assertEquals(30, steve.getHealthScale());
	}
	
	@Test
	void anotherPluginsMaxHealthBonusAddsToTheBase() {
		OtherPluginListener.maxHealthBonus = 10;
		try {
			TestServer.console("join Alex", "lifeessence maxhealth set 40 Alex");
			// Base 40 plus the listener's 10 gives 50; adding 5 makes the base 45, and with the
			// bonus that gives 55.
			assertEquals(50, TestServer.player("Alex").getMaxHealth());
			TestServer.console("lifeessence maxhealth add 5 Alex");
			assertEquals(55, TestServer.player("Alex").getMaxHealth());
		} finally {
			OtherPluginListener.maxHealthBonus = 0;
		}
	}
	
	@Test
	void defaultHealthScaleAppliesWhenActivated() throws Exception {
		TestServer.console("join Bob");
		TestServer.edit(folder, "config.yml", "Default_Activate: false", "Default_Activate: true");
		// The match text includes the following Health_Regen key, so only the Default_Value just
		// before it changes to 40.
		TestServer.edit(folder, "config.yml", "Default_Value: 20.0\n  Health_Regen", "Default_Value: 40.0\n  Health_Regen");
		TestServer.console("lifeessence reload");
		
		assertTrue(TestServer.player("Bob").isHealthScaled());
		assertEquals(40, TestServer.player("Bob").getHealthScale());
		
		TestServer.edit(folder, "config.yml", "Default_Activate: true", "Default_Activate: false");
		// With the default turned off again, reload unscales Bob.
		TestServer.console("lifeessence reload");
		
		assertFalse(TestServer.player("Bob").isHealthScaled());
	}
	
	@Test
	void otherPluginsReachPlayersThroughTheAPI() {
		// The manager is reached through the LifeEssenceAPI singleton, as another plug-in would
		// reach it.
		final PlayerHealthManagerAPI api = LifeEssenceAPI.getInstance().getPlayerManagerAPI().getPlayerHealthManagerAPI();
		final File playerFolder = new File(folder, "plugins/LifeEssence/data/player");
		
		TestServer.console("join Eve");
		final Player eve = TestServer.player("Eve");
		
		api.setMaxHealthBase(eve, 30);
		assertEquals(30, eve.getMaxHealth());
		// Setting a base through the API writes the player file at once.
		assertTrue(new File(playerFolder, eve.getUniqueId() + ".dat").isFile());
		
		api.addHealth(eve, 5);
		// Health 20 + 5 = 25, which fits under the new max of 30.
		assertEquals(25, eve.getHealth());
		
		// Setting max health directly gives 5, and updateMaxHealth puts the stored base of 30
		// back.
		eve.setMaxHealth(5);
		api.updateMaxHealth(eve);
		assertEquals(30, eve.getMaxHealth());
		
		// Resetting drops the base, so max health returns to 20.
		api.resetMaxHealthBase(eve);
		assertEquals(20, eve.getMaxHealth());
	}
}
