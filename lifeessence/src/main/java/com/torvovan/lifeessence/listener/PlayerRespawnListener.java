/*
 * Updates a respawning player's health build shortly after the respawn instead of inside the event
 * itself.
 */
package com.torvovan.lifeessence.listener;

import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.base.AbstractListener;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.manager.PlayerManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerRespawnListener extends AbstractListener implements Listener {

    public PlayerRespawnListener(LifeEssencePlugin plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void updateHealthOnRespawn(PlayerRespawnEvent event) {

        PlayerManager playerManager = plugin.getPlayerManager();
        PlayerHealthManager playerHealthManager = playerManager.getPlayerHealthManager();
        Player player = event.getPlayer();
        // Looked up while the event is handled and captured as final, so the scheduled task
        // updates this same build object even if the map entry is replaced later.
        final PlayerHealthBuild playerHealthBuild = playerHealthManager.getPlayerHealthBuild(player);

        // Delayed so the update runs after the respawn has completed
        new BukkitRunnable() {
            // Runs two server ticks after scheduling, about a tenth of a second at the normal 20
            // ticks per second, on the main server thread.
            public void run() {
                playerHealthBuild.update();
            }
        }.runTaskLater(plugin, 2L);
    }

}
