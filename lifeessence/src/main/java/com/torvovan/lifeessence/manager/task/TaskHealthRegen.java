/*
 * Runs health regeneration as a repeating Bukkit task whose period in ticks comes from
 * ConfigManager. Nothing runs until refresh is called. Calling refresh again, as after a reload,
 * cancels the old task first, so only one task runs. Each run adds every living, wounded online
 * player's own regeneration through the player health manager.
 */
package com.torvovan.lifeessence.manager.task;

import com.torvovan.lifeessence.config.ConfigManager;
import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.PlayerUtil;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskHealthRegen extends AbstractManager {
	
	/**
	 * Null until the first refresh; after that it holds the task the next refresh cancels.
	 */
	private BukkitRunnable runnable;
	
	protected TaskHealthRegen(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	/*
	 * Replaces the running task with one of the configured period
	 */
	public final void refresh() {
		final int period = ConfigManager.getInstance().getHealthRegenPeriod();
		
		if (this.runnable != null) {
			this.runnable.cancel();
		}
		
		this.runnable = new BukkitRunnable() {
			public void run() {
				regenerate();
			}
		};
		// Delay and period are equal, so the first regeneration comes one full period after
		// refresh. With a period of 20 it comes at tick 20, which is what HealthRegenTest expects.
		this.runnable.runTaskTimer(this.plugin, period, period);
	}
	
	/*
	 * Each living player below max health regains his own regeneration, up to max health
	 */
	private final void regenerate() {
		final PlayerHealthManager playerHealthManager = this.plugin.getPlayerManager().getPlayerHealthManager();
		
		for (Player player : PlayerUtil.getOnlinePlayers()) {
			// Dead players are skipped, so a killed player stays at 0. Full players are skipped by
			// the max health check.
			if (!player.isDead() && player.getHealth() < player.getMaxHealth()) {
				playerHealthManager.addHealth(player, playerHealthManager.getPlayerHealthBuild(player).getHealthRegen());
			}
		}
	}
}
