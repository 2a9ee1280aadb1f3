// Stand-in for Bukkit's JavaPlugin (the Bukkit API is not served): a plug-in of the stand-in server, with its
// description, data folder, embedded resources and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginLoader pluginLoader = new PluginLoader();
	private PluginDescriptionFile description;
	private File dataFolder;
	private boolean enabled;

	// Called by the stand-in server when it loads the plug-in
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		for (String name : description.getCommands()) {
			this.commands.put(name.toLowerCase(), new PluginCommand());
		}
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return Bukkit.getPluginManager().getPlugin(clazz);
	}

	/**
	 * Bukkit finds the plug-in whose class loader loaded any given class and throws when there is
	 * none; this takes a plug-in type and gives null instead.
	 */
	public static <T extends JavaPlugin> T getProvidingPlugin(Class<T> clazz) {
		return Bukkit.getPluginManager().getPlugin(clazz);
	}

	public final String getName() {
		return this.description.getName();
	}

	public final PluginDescriptionFile getDescription() {
		return this.description;
	}

	public final File getDataFolder() {
		return this.dataFolder;
	}

	public final PluginLoader getPluginLoader() {
		return this.pluginLoader;
	}

	public final PluginCommand getCommand(String name) {
		return this.commands.get(name.toLowerCase());
	}

	public final InputStream getResource(String path) {
		return this.getClass().getClassLoader().getResourceAsStream(path);
	}

	public void saveResource(String path, boolean replace) {
		final File file = new File(this.dataFolder, path);
		if (file.exists() && !replace) {
			return;
		}
		try (InputStream stream = this.getResource(path)) {
			if (stream == null) {
				throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
			}
			file.getParentFile().mkdirs();
			Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(boolean enabled) {
		// Disabling runs no onDisable here, unlike Bukkit.
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				this.onEnable();
			}
		}
	}

	// What a plug-in does when it is enabled: nothing, unless it says otherwise
	public void onEnable() {
	}
}
