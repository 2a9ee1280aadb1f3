package com.torvovan.lifeessence.service;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

/**
 * Adds no members of its own to AbstractManager.
 */
public class ServiceConfig extends AbstractManager {
	
	public ServiceConfig(LifeEssencePlugin plugin) {
		super(plugin);
	}
}
