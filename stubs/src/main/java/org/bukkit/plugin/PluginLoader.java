// Stand-in for Bukkit's PluginLoader (the Bukkit API is not served).
package org.bukkit.plugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's PluginLoader is an interface.
 */
public class PluginLoader {

	public void disablePlugin(JavaPlugin plugin) {
		Bukkit.getPluginManager().disablePlugin(plugin);
	}
}
