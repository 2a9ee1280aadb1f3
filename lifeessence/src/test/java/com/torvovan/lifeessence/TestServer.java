package com.torvovan.lifeessence;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/*
 * The stand-in server, started in this JVM with LifeEssence from the test class path
 */
final class TestServer {
	
	/**
	 * One buffer serves every server started. console clears it first, so it returns only the
	 * output of its own lines.
	 */
	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	
	private TestServer() {
	}
	
	/*
	 * Starts LifeEssence, with the listeners of other plug-ins given
	 */
	static LifeEssencePlugin start(File folder, Listener... listeners) throws Exception {
		final LifeEssencePlugin plugin = (LifeEssencePlugin) Bukkit.start(folder, TestServer.class.getClassLoader(), new PrintStream(output, true, StandardCharsets.UTF_8));
		
		for (Listener listener : listeners) {
			// The listeners are owned by LifeEssence and are registered after start. They see
			// events from later commands, but none fired during start.
			Bukkit.getPluginManager().registerEvents(listener, plugin);
		}
		return plugin;
	}
	
	/*
	 * Types the lines at the console and gives back what was shown
	 */
	static String console(String... lines) {
		// Output printed since the last call, including that of start, is dropped here.
		output.reset();
		for (String line : lines) {
			Bukkit.console(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}
	
	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}
	
	static void edit(File folder, String file, String text, String replacement) throws IOException {
		// The file is resolved under plugins/LifeEssence in the given server folder.
		final Path path = folder.toPath().resolve("plugins/LifeEssence").resolve(file);
		// Every occurrence is replaced. Text that is not found leaves the file as it was, with no
		// error.
		Files.writeString(path, Files.readString(path).replace(text, replacement));
	}
}
