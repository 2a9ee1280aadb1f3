/*
 * Reports which external dependencies are known and loaded by passing calls to a DependencyConfig
 * created in the constructor. It also maps a plugin name back to its Dependency type by scanning
 * the configured names of every type.
 */
package com.torvovan.lifeessence.manager.plugin;

import core.praya.agarthalib.enums.main.Dependency;

import java.util.Collection;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.config.DependencyConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class DependencyManager extends AbstractManager {

	private final DependencyConfig dependencyConfig;

	protected DependencyManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.dependencyConfig = new DependencyConfig(plugin);
	}

	public final DependencyConfig getDependencyConfig() {
		return this.dependencyConfig;
	}

	public final Collection<String> getDependencyNames(Dependency type) {
		return this.getDependencyConfig().getDependencyNames(type);
	}

	public final boolean isDependencyLoaded(Dependency type) {
		return this.getDependencyConfig().isDependencyLoaded(type);
	}

	public final boolean isAnyDependencyLoaded() {
		return this.getDependencyConfig().isAnyDependencyLoaded();
	}

	/**
	 * Scans Dependency values in declaration order and returns the first type that lists the name,
	 * ignoring case. If two types list the same name, the earlier one wins. An unmatched name
	 * gives null, which makes hasDependency false.
	 */
	public final Dependency getDependencyType(String dependency) {
		for (Dependency type : Dependency.values()) {
			for (String name : this.getDependencyNames(type)) {
				if (name.equalsIgnoreCase(dependency)) {
					return type;
				}
			}
		}
		return null;
	}

	public final boolean hasDependency(String dependency) {
		final Dependency type = this.getDependencyType(dependency);

		return type != null;
	}
}
