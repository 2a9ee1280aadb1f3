/*
 * Holds the plugin's single PlayerHealthManager, which is created when this manager is
 * constructed, and hands it out through getPlayerHealthManager.
 */
package com.torvovan.lifeessence.manager;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class PlayerManager extends AbstractManager {

    private final PlayerHealthManager playerHealthManager;

    public PlayerManager(LifeEssencePlugin plugin) {

        super(plugin);

        this.playerHealthManager = new PlayerHealthManager(plugin);
    }

    public final PlayerHealthManager getPlayerHealthManager() {
        return this.playerHealthManager;
    }

}
