/*
 * Raises or lowers the maximum health carried by a player max-health change event by how far the
 * player's health build maximum differs from 20, so the event ends up holding the adjusted value.
 */
package com.torvovan.lifeessence.listener;

import api.praya.agarthalib.builder.event.PlayerHealthMaxChangeEvent;
import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.base.AbstractListener;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.manager.PlayerManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PlayerHealthMaxChangeListener extends AbstractListener implements Listener {
	
	public PlayerHealthMaxChangeListener(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Runs at NORMAL priority and does nothing when an earlier handler has cancelled the event.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void adjustMaxHealth(PlayerHealthMaxChangeEvent event) {		
		PlayerManager playerManager = this.plugin.getPlayerManager();
		PlayerHealthManager playerHealthManager = playerManager.getPlayerHealthManager();
		
		if (!event.isCancelled()) {
			Player player = event.getPlayer();
			PlayerHealthBuild playerHealthBuild = playerHealthManager.getPlayerHealthBuild(player);
			
			// Shift the event's max health by the player's max health above the default 20
			double maxHealthPlayer = playerHealthBuild.getMaxHealth();
			double maxHealthRaw = event.getMaxHealth();
			// Example: a build maximum of 30 and a raw event value of 24 give 24 + 10 = 34, while
			// a build maximum of 16 gives 24 - 4 = 20.
			double maxHealth = maxHealthRaw + (maxHealthPlayer - 20.0);
			
			event.setMaxHealth(maxHealth);
		}
	}
}
