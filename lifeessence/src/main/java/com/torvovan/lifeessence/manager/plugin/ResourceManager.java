/*
 * Holds only the plugin reference inherited from AbstractManager and declares no members of its
 * own.
 */
package com.torvovan.lifeessence.manager.plugin;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class ResourceManager extends AbstractManager {
	
	public ResourceManager(LifeEssencePlugin plugin) {
		super(plugin);
	}
}
