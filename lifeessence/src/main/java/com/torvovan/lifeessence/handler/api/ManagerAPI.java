/*
 * Base for API managers; subclasses reach the plugin through the protected final field set once
 * here.
 */
package com.torvovan.lifeessence.handler.api;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public abstract class ManagerAPI {
	
	protected final LifeEssencePlugin plugin;
	
	protected ManagerAPI(LifeEssencePlugin plugin) {
		this.plugin = plugin;
	}
}
