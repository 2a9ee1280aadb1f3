/*
 * Base for commands; subclasses reach the plugin through the protected final field set once here.
 */
package com.torvovan.lifeessence.handler.command;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public abstract class AbstractCommand {
	
	protected final LifeEssencePlugin plugin;
	
	protected AbstractCommand(LifeEssencePlugin plugin) {
		this.plugin = plugin;
	}
}
