/*
 * Loads a flat table that maps placeholder names to text from the placeholder YAML file, and
 * answers lookups against it. The constructor runs setup, which empties the table and rereads the
 * file, so calling setup again reloads the table in place.
 */
package com.torvovan.lifeessence.config;

import com.torvovan.lifeessence.handler.plugin.ConfigModule;
import com.torvovan.lifeessence.manager.plugin.CoreManager;
import com.torvovan.lifeessence.manager.plugin.DataManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.FileUtil;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class PlaceholderConfig extends ConfigModule {
	
	/**
	 * Keys keep the case written in the file; getPlaceholder ignores that case when matching.
	 */
	private final HashMap<String, String> placeholders = new HashMap<String, String>();
	
	public PlaceholderConfig(LifeEssencePlugin plugin) {
		super(plugin);
		this.setup();
	}
	
	/*
	 * Placeholder Keys
	 */
	public final Collection<String> getPlaceholderKeys() {
		// Returns the map's live key view, not a copy, so it reflects later reloads;
		// getPlaceholderValues behaves the same way for values.
		return this.placeholders.keySet();
	}
	/*
	 * Placeholder Values
	 */
	public final Collection<String> getPlaceholderValues() {
		return this.placeholders.values();
	}
	/*
	 * Get Placeholder
	 */
	public final String getPlaceholder(String id) {
		// Uses a linear scan so the match can ignore case. If two keys differ only in case,
		// whichever the HashMap yields first is returned; if no key matches, the method returns
		// null.
		for (String key : this.getPlaceholderKeys()) {
			if (key.equalsIgnoreCase(id)) {
				return this.placeholders.get(key);
			}
		}
		return null;
	}
	/*
	 * Clone For Placeholders
	 */
	public final HashMap<String, String> getPlaceholders() {
		// A shallow copy, so callers may change it without touching the loaded table.
		return new HashMap<String, String>(this.placeholders);
	}
	
	@Override
	public final void setup() {
		this.reset();
		this.loadConfig();
	}
	
	private final void reset() {		
		this.placeholders.clear();
	}
	
	private final void loadConfig() {
		final CoreManager coreManager = this.plugin.getCoreManager();
		final DataManager dataManager = coreManager.getDataManager();
		final String path = dataManager.getPath("Path_File_Placeholder");
		final File file = FileUtil.getFile(this.plugin, path);
		
		if (!file.exists()) {
			// Unlike ConfigManager, the bundled file is only written out when missing and is never
			// merged, so any key a user deletes is simply absent.
			FileUtil.saveResource(this.plugin, path);
		}
		
		final FileConfiguration config = FileUtil.getFileConfiguration(file);
		
		for (String key : config.getKeys(false)) {
			if (key.equalsIgnoreCase("Placeholder")) {
				final ConfigurationSection placeholderSection = config.getConfigurationSection(key);
				
				for (String placeholder : placeholderSection.getKeys(false)) {
					this.placeholders.put(placeholder, placeholderSection.getString(placeholder));
				}
			}
		}
	}
	
}
