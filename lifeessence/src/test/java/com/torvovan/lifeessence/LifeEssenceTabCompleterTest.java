/*
 * Checks completions through the server's tab console line, sent as the console or as a player, on
 * a server started in this test's own folder.
 */
package com.torvovan.lifeessence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LifeEssenceTabCompleterTest {
	
	@TempDir
	File folder;
	
	/**
	 * Returns the printed list, compared as text.
	 */
	private static String tab(String sender, String typed) {
		return TestServer.console("tab " + sender + " lifeessence " + typed).trim();
	}
	
	@Test
	void offersWhatTheSenderMayTypeNext() throws Exception {
		TestServer.start(this.folder);
		TestServer.console("join Steve", "join Bob", "join Sam");
		
		assertEquals("[help, stats, heal, health, maxhealth, scalehealth, regenhealth, about, reload]", tab("console", ""));
		assertEquals("[help, heal, health]", tab("console", "he"));
		// Bob has no permissions, so nothing is offered, not even for the first argument.
		assertEquals("[]", tab("Bob", ""));
		assertEquals("[]", tab("Bob", "maxhealth "));
		assertEquals("[set, add, rem, reset]", tab("console", "maxhealth "));
		assertEquals("[set, reset]", tab("console", "scalehealth "));
		// "S" keeps Steve and Sam but not Bob; heal offers players as its second argument.
		assertEquals("[Steve, Sam]", tab("console", "heal S"));
		assertEquals("[Steve, Bob, Sam]", tab("console", "health set 5 "));
		// health set takes a value before the player, so the third argument offers nothing.
		assertEquals("[]", tab("console", "health set "));
		assertEquals("[Bob]", tab("console", "regenhealth reset b"));
	}
}
