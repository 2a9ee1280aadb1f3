/*
 * Owns the single TaskHealthRegen, created in the constructor. The task does not start here; it
 * waits for refresh on the instance that getTask returns.
 */
package com.torvovan.lifeessence.manager.task;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class TaskManager extends AbstractManager {
	
	private final TaskHealthRegen task;
	
	public TaskManager(LifeEssencePlugin plugin) {
		super(plugin);
		
		this.task = new TaskHealthRegen(plugin);
	}
	
	public final TaskHealthRegen getTask() {
		return this.task;
	}
}
