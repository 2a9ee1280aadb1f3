/*
 * Base for managers; subclasses reach the plugin through the protected final field set once here.
 */
package com.torvovan.lifeessence.handler.base;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public abstract class AbstractManager {
	
	protected final LifeEssencePlugin plugin;
	
	protected AbstractManager(LifeEssencePlugin plugin) {
		this.plugin = plugin;
	}
}
