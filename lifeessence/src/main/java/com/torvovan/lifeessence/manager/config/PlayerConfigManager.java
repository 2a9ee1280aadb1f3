/*
 * Holds only the plugin reference inherited from AbstractManager and declares no members of its
 * own.
 */
package com.torvovan.lifeessence.manager.config;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class PlayerConfigManager extends AbstractManager {
	
	public PlayerConfigManager(LifeEssencePlugin plugin) {
		super(plugin);
	}
}
