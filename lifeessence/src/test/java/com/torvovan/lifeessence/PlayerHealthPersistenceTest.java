/*
 * Checks that a base max health, health scale and regeneration set by command survive a server
 * restart over the same folder. It then checks that their resets survive a restart too.
 */
package com.torvovan.lifeessence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerHealthPersistenceTest {
	
	@TempDir
	File folder;
	
	/**
	 * Stopping Bukkit and starting over the same folder keeps only what was written to disk; the
	 * player then joins again.
	 */
	private Player restartAndJoin(String name) throws Exception {
		Bukkit.stop();
		TestServer.start(this.folder);
		TestServer.console("join " + name);
		return TestServer.player(name);
	}
	
	@Test
	void baseStatsAndTheirResetsOutliveARestart() throws Exception {
		final File playerFolder = new File(this.folder, "plugins/LifeEssence/data/player");
		
		TestServer.start(this.folder);
		TestServer.console("join Steve", "join Alex", "lifeessence maxhealth set 40 Steve", "lifeessence scalehealth set 30 Steve", "lifeessence regenhealth set 2 Steve");
		
		Player steve = this.restartAndJoin("Steve");
		
		assertEquals(40, steve.getMaxHealth());
		assertEquals(30, steve.getHealthScale());
		assertTrue(steve.isHealthScaled());
		assertTrue(TestServer.console("lifeessence stats Steve").contains("Regeneration: 2.0"));
		assertTrue(new File(playerFolder, steve.getUniqueId() + ".dat").isFile());
		// Only Steve changed a base, so Alex's join left no file: one file in total.
		assertEquals(1, playerFolder.list().length);
		
		TestServer.console("lifeessence maxhealth reset Steve", "lifeessence scalehealth reset Steve", "lifeessence regenhealth reset Steve");
		steve = this.restartAndJoin("Steve");
		
		// After the resets and a restart he is back to 20, unscaled, with regeneration 1.
		assertEquals(20, steve.getMaxHealth());
		assertFalse(steve.isHealthScaled());
		assertTrue(TestServer.console("lifeessence stats Steve").contains("Regeneration: 1.0"));
	}
}
