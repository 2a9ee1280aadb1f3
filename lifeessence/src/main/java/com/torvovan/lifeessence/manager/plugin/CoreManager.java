/*
 * Holds one instance of each plugin-level manager and creates them together on the first call to
 * initialize. Until initialize runs, every getter returns null, so callers must initialize before
 * using them. Later calls do nothing, so the managers are created only once for the life of this
 * object.
 */
package com.torvovan.lifeessence.manager.plugin;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class CoreManager extends AbstractManager {

	/**
	 * Package-private flag that guards initialize; it starts false in the constructor.
	 */
	boolean initialized;

	private DataManager dataManager;
	private LanguageManager languageManager;
	private CommandManager commandManager;
	private DependencyManager dependencyManager;
	private ResourceManager resourceManager;
	private PlaceholderManager placeholderManager;
	private PluginInfoManager pluginInfoManager;
	private ServiceManager serviceManager;

	public CoreManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.initialized = false;
	}

	public final void initialize() {
		if (!this.initialized) {
			// The flag is set before any manager is built, so a re-entrant call during
			// construction returns without building a second set.
			this.initialized = true;

			this.dataManager = new DataManager(plugin);
			this.placeholderManager = new PlaceholderManager(plugin);
			this.languageManager = new LanguageManager(plugin);
			this.commandManager = new CommandManager(plugin);
			this.dependencyManager = new DependencyManager(plugin);
			this.resourceManager = new ResourceManager(plugin);
			this.pluginInfoManager = new PluginInfoManager(plugin);
			this.serviceManager = new ServiceManager(plugin);
		}
	}

	public final CommandManager getCommandManager() {
		return this.commandManager;
	}

	public final DataManager getDataManager() {
		return this.dataManager;
	}

	public final DependencyManager getDependencyManager() {
		return this.dependencyManager;
	}

	public final ResourceManager getResourceManager() {
		return this.resourceManager;
	}

	public final LanguageManager getLanguageManager() {
		return this.languageManager;
	}

	public final PlaceholderManager getPlaceholderManager() {
		return this.placeholderManager;
	}

	public final PluginInfoManager getPluginInfoManager() {
		return this.pluginInfoManager;
	}

	public final ServiceManager getServiceManager() {
		return this.serviceManager;
	}
}
