/*
 * Starts a fresh server in this test's own folder. It checks that enabling copies the four default
 * files into plugins/LifeEssence and that stats answers for a joined player.
 */
package com.torvovan.lifeessence;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LifeEssencePluginTest {
	
	@TempDir
	File folder;
	
	@Test
	void enablingRegistersTheCommandAndTheListeners() throws Exception {
		TestServer.start(this.folder);
		final File dataFolder = new File(this.folder, "plugins/LifeEssence");
		
		for (String file : new String[] {"config.yml", "placeholder.yml", "command.yml", "language/en.yml"}) {
			assertTrue(new File(dataFolder, file).isFile(), file);
		}
		
		TestServer.console("join Steve", "damage Steve 5");
		
		final String stats = TestServer.console("lifeessence stats Steve");
		
		// Health 20 - 5 = 15, with max health, scale and regeneration at their defaults.
		assertTrue(stats.contains("Stats of Steve") && stats.contains("Health: 15.0") && stats.contains("Max health: 20.0")
				&& stats.contains("Health scale: 20.0") && stats.contains("Regeneration: 1.0"), stats);
	}
}
