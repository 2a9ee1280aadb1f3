package com.torvovan.lifeessence.handler.plugin;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.FileUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Base for config modules, which read their files in setup.
 */
public abstract class ConfigModule {
	
	protected final LifeEssencePlugin plugin;
	
	protected ConfigModule(LifeEssencePlugin plugin) {
		this.plugin = plugin;
	}
	
	public abstract void setup();
	
	/*
	 * The file of the data folder, copied from the jar when it is missing
	 */
	protected final FileConfiguration loadFile(String path) {
		final File file = FileUtil.getFile(this.plugin, path);
		
		// The bundled copy is written only when the file is missing, so edits on disk are kept.
		if (!file.exists()) {
			FileUtil.saveResource(this.plugin, path);
		}
		
		return FileUtil.getFileConfiguration(file);
	}
	
	/*
	 * The texts of the key, written as one text or as a list
	 */
	protected static final List<String> getTexts(ConfigurationSection config, String key) {
		// A single text comes back as a one-element list, so callers always get a list.
		return config.isList(key) ? config.getStringList(key) : Collections.singletonList(config.getString(key));
	}
	
	/*
	 * The value of the id, whatever its case
	 */
	protected static final <T> T getIgnoreCase(Map<String, T> map, String id) {
		// Linear scan; if several keys differ only in case, the first in the map's iteration order
		// wins.
		for (String key : map.keySet()) {
			if (key.equalsIgnoreCase(id)) {
				return map.get(key);
			}
		}
		// Null when no key matches.
		return null;
	}
}
