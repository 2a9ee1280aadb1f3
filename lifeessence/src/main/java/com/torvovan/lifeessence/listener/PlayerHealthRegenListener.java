/*
 * Copies the regeneration values carried by a PlayerHealthRegenChangeEvent into the player's
 * PlayerHealthBuild, after the other handlers have run.
 */
package com.torvovan.lifeessence.listener;

import api.praya.lifeessence.builder.event.PlayerHealthRegenChangeEvent;
import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.base.AbstractListener;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.manager.PlayerManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PlayerHealthRegenListener extends AbstractListener implements Listener {
	
	public PlayerHealthRegenListener(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	/**
	 * MONITOR runs after every other priority, so the values read here are the ones left after
	 * other listeners changed or cancelled the event; a cancelled event changes nothing.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerHealthRegenChange(PlayerHealthRegenChangeEvent event) {
		final PlayerManager playerManager = plugin.getPlayerManager();
		final PlayerHealthManager playerHealthManager = playerManager.getPlayerHealthManager();
		
		if (!event.isCancelled()) {
			Player player = event.getPlayer();
			PlayerHealthBuild playerHealthBuild = playerHealthManager.getPlayerHealthBuild(player);
			double healthRegenBonus = event.getOriginalHealthRegen(PlayerHealthRegenChangeEvent.HealthRegenModifierEnum.BONUS);
			boolean isSet = event.hasOriginalHealthRegen(PlayerHealthRegenChangeEvent.HealthRegenModifierEnum.BASE);
			
			// The bonus is always written. The base is set from the event only when the event
			// carries a BASE value; otherwise the build's base is reset instead of keeping its
			// previous value.
			playerHealthBuild.setHealthRegenBonus(healthRegenBonus);
			
			if (isSet) {
				double healthRegenBase = event.getOriginalHealthRegen(PlayerHealthRegenChangeEvent.HealthRegenModifierEnum.BASE);
				
				playerHealthBuild.setHealthRegenBase(healthRegenBase);
			} else {
				playerHealthBuild.resetHealthRegenBase();
			}
		}
	}
}
