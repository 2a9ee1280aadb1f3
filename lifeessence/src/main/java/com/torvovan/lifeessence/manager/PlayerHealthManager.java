/*
 * Keeps one health build per player, keyed by UUID, and is the entry point for reading and
 * changing player health. Every update, set and reset method goes through getPlayerHealthBuild, so
 * calling one for an unseen player first creates, caches and updates that player's build. The base
 * setters and resets change one value on the build and then recompute only that aspect.
 */
package com.torvovan.lifeessence.manager;

import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.config.player.PlayerHealthConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.PlayerUtil;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerHealthManager extends AbstractManager {

    // Attribute
    private final PlayerHealthConfig config;
    /**
     * Cache of builds by player UUID, filled by getPlayerHealthBuild and addHealthBuild; nothing
     * in this class removes entries.
     */
    private final HashMap<UUID, PlayerHealthBuild> healthBuilds;
    /**
     * Per-player loaded flag; a missing entry reads as false in isDataLoaded.
     */
    private final HashMap<UUID, Boolean> dataLoaded;

    // Constructor
    protected PlayerHealthManager(LifeEssencePlugin plugin) {

        super(plugin);

        this.healthBuilds = new HashMap<>();
        this.dataLoaded = new HashMap<>();
        this.config = new PlayerHealthConfig(plugin);
    }

    // Getter
    public final PlayerHealthConfig getConfig() {
        return this.config;
    }

    // Main
    public final PlayerHealthBuild getPlayerHealthBuild(OfflinePlayer player) {

        UUID playerID = player.getUniqueId();

        // A cached build is returned as it is; otherwise createHealthBuild makes, stores and
        // updates a new one, so the first call for a player also triggers a full update.
        return this.healthBuilds.containsKey(playerID) ? this.healthBuilds.get(playerID) : this.createHealthBuild(player);
    }

    public final boolean isDataLoaded(OfflinePlayer player) {

        UUID playerID = player.getUniqueId();

        // Unlike a plain map get, this never returns null: a player with no entry counts as not
        // loaded.
        return this.dataLoaded.containsKey(playerID) ? this.dataLoaded.get(playerID) : false;
    }

    public final boolean hasHealthBuild(OfflinePlayer player) {

        UUID playerID = player.getUniqueId();

        return this.healthBuilds.containsKey(playerID);
    }

    public final void markDataLoaded(OfflinePlayer player) {

        this.setDataLoaded(player, true);
    }

    public final void setDataLoaded(OfflinePlayer player, boolean dataLoad) {

        UUID playerID = player.getUniqueId();

        this.dataLoaded.put(playerID, dataLoad);
    }

    public final void updateMaxHealth(OfflinePlayer player) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.updateMaxHealth();
    }

    public final void updateHealthScale(OfflinePlayer player) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.updateHealthScale();
    }

    public final void updateHealthRegen(OfflinePlayer player) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.updateHealthRegen();
    }

    public final void updateAllPlayers() {

        for (Player player : PlayerUtil.getOnlinePlayers()) {

            // Online players without a build get one here, and because creating a build already
            // updates it, such a player is updated twice in this loop.
            this.getPlayerHealthBuild(player).update();
        }
    }

    public final void addHealthBuild(PlayerHealthBuild healthBuild) {

        // A null build is ignored, and a build for a UUID that is already cached replaces the old
        // one.
        if (healthBuild != null) {

            UUID playerID = healthBuild.getPlayerID();

            this.healthBuilds.put(playerID, healthBuild);
        }
    }

    public final void setHealth(Player player, double health) {

        PlayerUtil.setHealth(player, health);
    }

    public final void addHealth(Player player, double health) {

        double healthPlayer = player.getHealth();
        // Example: at 18 health, adding 5 passes 23 to PlayerUtil.setHealth; no clamping to the
        // maximum is done here.
        double healthResult = healthPlayer + health;

        PlayerUtil.setHealth(player, healthResult);
    }

    public final void removeHealth(Player player, double health) {

        double healthPlayer = player.getHealth();
        // Mirror of addHealth: at 18 health, removing 5 passes 13.
        double healthResult = healthPlayer - health;

        PlayerUtil.setHealth(player, healthResult);
    }

    public final void setMaxHealthBase(Player player, double maxHealth) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        // The base is stored first and then only max health is recomputed; the set and reset
        // methods below follow the same order for scale and regen.
        healthBuild.setMaxHealthBase(maxHealth);
        healthBuild.updateMaxHealth();
    }

    public final void setHealthScaleBase(Player player, double healthScale) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.setHealthScaleBase(healthScale);
        healthBuild.updateHealthScale();
    }

    public final void setHealthRegenBase(Player player, double healthRegen) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.setHealthRegenBase(healthRegen);
        healthBuild.updateHealthRegen();
    }

    public final void resetMaxHealthBase(Player player) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.resetMaxHealthBase();
        healthBuild.updateMaxHealth();
    }

    public final void resetHealthScaleBase(Player player) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.resetHealthScaleBase();
        healthBuild.updateHealthScale();
    }

    public final void resetHealthRegenBase(Player player) {

        PlayerHealthBuild healthBuild = this.getPlayerHealthBuild(player);

        healthBuild.resetHealthRegenBase();
        healthBuild.updateHealthRegen();
    }

    // Handle
    private final PlayerHealthBuild createHealthBuild(OfflinePlayer player) {

        UUID playerID = player.getUniqueId();
        PlayerHealthBuild healthBuild = new PlayerHealthBuild(player);

        this.healthBuilds.put(playerID, healthBuild);

        // The build is stored before update runs, so any lookup for this player that the update
        // triggers finds this build instead of creating another.
        healthBuild.update();

        return healthBuild;
    }

}
