/*
 * Creates a ServiceConfig for the plugin when constructed and exposes it through its getter; it
 * holds no other state.
 */
package com.torvovan.lifeessence.manager.plugin;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.service.ServiceConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class ServiceManager extends AbstractManager {

	private ServiceConfig serviceConfig;

	protected ServiceManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.serviceConfig = new ServiceConfig(plugin);
	}

	public final ServiceConfig getServiceConfig() {
		return this.serviceConfig;
	}
}
