/*
 * Exposes the configured data entries through a DataConfig built in the constructor, looking each
 * entry up by id. Lookups for an unknown id fall back rather than fail: hasData gives false,
 * getDataListPath an empty list and getPath an empty string.
 */
package com.torvovan.lifeessence.manager.plugin;

import core.praya.agarthalib.builder.main.DataBuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.config.DataConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class DataManager extends AbstractManager {

	private final DataConfig dataConfig;

	protected DataManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.dataConfig = new DataConfig(plugin);
	}

	public final DataConfig getDataConfig() {
		return this.dataConfig;
	}

	public final Collection<String> getDataIds() {
		return this.getDataConfig().getDataIds();
	}

	public final Collection<DataBuild> getDataBuilds() {
		return this.getDataConfig().getDataBuilds();
	}

	public final DataBuild getDataBuild(String id) {
		return this.getDataConfig().getDataBuild(id);
	}

	public final boolean hasData(String id) {
		final DataBuild dataBuild = this.getDataBuild(id);

		return dataBuild != null;
	}

	public final List<String> getDataListPath(String id) {
		final DataBuild dataBuild = this.getDataBuild(id);

		return dataBuild != null ? dataBuild.getListPath() : new ArrayList<>();
	}

	public final String getPath(String id) {
		final DataBuild dataBuild = this.getDataBuild(id);

		// An unknown id gives an empty string, not null, so callers can concatenate or compare
		// without a null check.
		return dataBuild != null ? dataBuild.getPath() : "";
	}
}
