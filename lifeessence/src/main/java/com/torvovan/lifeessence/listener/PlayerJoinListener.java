/*
 * Prepares a joining player's health in two handlers for the same join event: the player's health
 * config is loaded first, then the player's health build is updated.
 */
package com.torvovan.lifeessence.listener;

import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.base.AbstractListener;
import com.torvovan.lifeessence.config.player.PlayerHealthConfig;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.manager.PlayerManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener extends AbstractListener implements Listener {

    public PlayerJoinListener(LifeEssencePlugin plugin) {
        super(plugin);
    }

    /**
     * HIGH priority runs after the LOWEST handler below, so this player's config is already loaded
     * when the build is fetched, created if needed, and updated.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void updateHealthOnJoin(PlayerJoinEvent event) {

        PlayerManager playerManager = plugin.getPlayerManager();
        PlayerHealthManager playerHealthManager = playerManager.getPlayerHealthManager();

        Player player = event.getPlayer();
        PlayerHealthBuild playerHealthBuild = playerHealthManager.getPlayerHealthBuild(player);

        playerHealthBuild.update();
    }

    /**
     * Runs at LOWEST so loading happens before updateHealthOnJoin; swapping the two priorities
     * would update the build before the player's config is loaded.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void loadHealthConfigOnJoin(PlayerJoinEvent event) {

        PlayerManager playerManager = plugin.getPlayerManager();
        PlayerHealthManager playerHealthManager = playerManager.getPlayerHealthManager();
        PlayerHealthConfig playerHealthConfig = playerHealthManager.getConfig();

        Player player = event.getPlayer();

        playerHealthConfig.loadPlayer(player);
    }
}
