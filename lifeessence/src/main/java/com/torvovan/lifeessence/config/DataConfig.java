/*
 * Reads data.yml as a plugin resource through FileUtil.getFileConfigurationResource and keeps one
 * DataBuild per top-level key. Its texts come from getTexts, so a key may hold a single text or a
 * list. The constructor runs setup once, and each call rebuilds the whole map. Lookups ignore
 * case.
 */
package com.torvovan.lifeessence.config;

import com.torvovan.lifeessence.handler.plugin.ConfigModule;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.builder.main.DataBuild;
import core.praya.agarthalib.utility.FileUtil;

import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class DataConfig extends ConfigModule {
	
	private static final String PATH_DATA = "data.yml";
	
	private final HashMap<String, DataBuild> mapData = new HashMap<String, DataBuild>();
	
	public DataConfig(LifeEssencePlugin plugin) {
		super(plugin);
		this.setup();
	}
	
	public final Collection<String> getDataIds() {
		return this.mapData.keySet();
	}
	
	public final Collection<DataBuild> getDataBuilds() {
		return this.mapData.values();
	}
	
	public final DataBuild getDataBuild(String id) {
		return getIgnoreCase(this.mapData, id);
	}
	
	@Override
	public final void setup() {
		final FileConfiguration config = FileUtil.getFileConfigurationResource(this.plugin, PATH_DATA);
		
		// Cleared so that a key dropped from the resource does not survive a second setup.
		this.mapData.clear();
		
		for (String id : config.getKeys(false)) {
			this.mapData.put(id, new DataBuild(getTexts(config, id)));
		}
	}
}
