// Stand-in for Bukkit's FileConfiguration (the Bukkit API is not served): a configuration read from a text.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Bukkit's extends MemoryConfiguration; ConfigurationSection is an interface there.
 */
public abstract class FileConfiguration extends ConfigurationSection {
}
