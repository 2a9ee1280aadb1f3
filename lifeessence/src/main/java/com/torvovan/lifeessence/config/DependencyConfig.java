/*
 * Reports whether the plug-ins named in plugin.yml are enabled on the server. isDependencyLoaded
 * needs every name of one kind to be enabled; isAnyDependencyLoaded needs only one enabled name of
 * any kind. Names are read from the description on each call, and nothing is cached.
 */
package com.torvovan.lifeessence.config;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.enums.main.Dependency;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;

public class DependencyConfig extends AbstractManager {
	
	public DependencyConfig(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	/*
	 * The names plugin.yml gives under depend or softdepend
	 */
	public final Collection<String> getDependencyNames(Dependency type) {
		final PluginDescriptionFile description = this.plugin.getDescription();
		
		// Every Dependency value other than HARD_DEPENDENCY reads the softdepend list.
		return type.equals(Dependency.HARD_DEPENDENCY) ? description.getDepend() : description.getSoftDepend();
	}
	
	/**
	 * When the kind has no names, the loop never runs and the result is true.
	 */
	public final boolean isDependencyLoaded(Dependency type) {
		for (String name : this.getDependencyNames(type)) {
			if (!Bukkit.getPluginManager().isPluginEnabled(name)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns false when no names are declared at all, or when none of them is enabled.
	 */
	public final boolean isAnyDependencyLoaded() {
		for (Dependency type : Dependency.values()) {
			for (String name : this.getDependencyNames(type)) {
				if (Bukkit.getPluginManager().isPluginEnabled(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
