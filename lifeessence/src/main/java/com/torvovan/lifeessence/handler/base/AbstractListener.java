/*
 * Base for listeners; subclasses reach the plugin through the protected final field set once here.
 */
package com.torvovan.lifeessence.handler.base;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public abstract class AbstractListener {
	
	protected final LifeEssencePlugin plugin;
	
	protected AbstractListener(LifeEssencePlugin plugin) {
		this.plugin = plugin;
	}
}
