/*
 * Facade that forwards health operations to the plugin's PlayerHealthManager, which it looks up
 * through the plugin on every call rather than caching it. The update methods fetch the player's
 * PlayerHealthBuild from that manager and call its matching update method, while the set, add,
 * remove and base methods pass the player and value straight through. updateAllPlayers hands the
 * whole sweep to the manager.
 */
package api.praya.lifeessence.manager.player;

import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.api.ManagerAPI;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;
import com.torvovan.lifeessence.manager.PlayerHealthManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerHealthManagerAPI extends ManagerAPI {

	/**
	 * Protected, so outside this package only subclasses can construct it; PlayerManagerAPI
	 * creates the instance the API hands out.
	 */
	protected PlayerHealthManagerAPI(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	// Player Health
	
	public final PlayerHealthBuild getPlayerHealthBuild(OfflinePlayer player) {
		return this.getPlayerHealthManager().getPlayerHealthBuild(player);
	}
	
	// Player Health Update
	
	public final void updateMaxHealth(OfflinePlayer player) {
		this.getPlayerHealthBuild(player).updateMaxHealth();
	}
	
	public final void updateHealthScale(OfflinePlayer player) {
		this.getPlayerHealthBuild(player).updateHealthScale();
	}
	
	public final void updateHealthRegen(OfflinePlayer player) {
		this.getPlayerHealthBuild(player).updateHealthRegen();
	}
	
	public final void updateAllPlayers() {
		this.getPlayerHealthManager().updateAllPlayers();
	}
	
	// Player Set Health
	
	public final void setHealth(Player player, double health) {
		this.getPlayerHealthManager().setHealth(player, health);
	}
	
	public final void addHealth(Player player, double health) {
		this.getPlayerHealthManager().addHealth(player, health);
	}
	
	public final void removeHealth(Player player, double health) {
		this.getPlayerHealthManager().removeHealth(player, health);
	}
	
	// Player Base Health Stats
	
	public final void setMaxHealthBase(Player player, double maxHealth) {
		this.getPlayerHealthManager().setMaxHealthBase(player, maxHealth);
	}

	public final void setHealthScaleBase(Player player, double healthScale) {
		this.getPlayerHealthManager().setHealthScaleBase(player, healthScale);
	}
	
	public final void setHealthRegenBase(Player player, double healthRegen) {
		this.getPlayerHealthManager().setHealthRegenBase(player, healthRegen);
	}
	
	public final void resetMaxHealthBase(Player player) {
		this.getPlayerHealthManager().resetMaxHealthBase(player);
	}
	
	public final void resetHealthScaleBase(Player player) {
		this.getPlayerHealthManager().resetHealthScaleBase(player);
	}
	
	public final void resetHealthRegenBase(Player player) {
		this.getPlayerHealthManager().resetHealthRegenBase(player);
	}
	
	/**
	 * Resolves the manager through plugin.getPlayerManager() on each call, so a replaced manager
	 * is picked up without recreating this facade.
	 */
	private final PlayerHealthManager getPlayerHealthManager() {
		return this.plugin.getPlayerManager().getPlayerHealthManager();
	}
}
