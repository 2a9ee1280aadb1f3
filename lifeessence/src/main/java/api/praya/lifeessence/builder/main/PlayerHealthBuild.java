/*
 * Per-player health record keyed by UUID that holds optional base overrides for max health, health
 * scale and regeneration, plus a regeneration bonus, and persists itself as a Base64 serialized
 * object. A null base means the getters fall back to the configured default. Every setter and
 * reset changes one value and then calls save, which writes the whole object to a .dat file named
 * after the UUID. The update methods act only when the player is online, and the regen one does so
 * by firing a PlayerHealthRegenChangeEvent.
 */
package api.praya.lifeessence.builder.main;

import api.praya.lifeessence.builder.event.PlayerHealthRegenChangeEvent;

import com.torvovan.lifeessence.config.ConfigManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;
import com.torvovan.lifeessence.manager.plugin.DataManager;
import com.torvovan.lifeessence.manager.plugin.CoreManager;

import core.praya.agarthalib.utility.FileUtil;
import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.SerializableUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerHealthBuild implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private final UUID playerID;
	/**
	 * Not clamped, reset to 0 rather than null, and not considered when save decides whether a new
	 * file is needed.
	 */
	private double healthBonusRegen;
	
	/**
	 * Null means no override, so the getters read the configured default; only these three decide
	 * whether save creates a new file.
	 */
	private Double healthBaseMax, healthBaseScale, healthBaseRegen;
	
	public PlayerHealthBuild(OfflinePlayer player) {
		
		this.healthBonusRegen = 0;
		
		this.playerID = player.getUniqueId();
		this.healthBaseMax = null;
		this.healthBaseScale = null;
		this.healthBaseRegen = null;
	}
	
	public PlayerHealthBuild(OfflinePlayer player, Double maxHealth) {
		
		this.healthBonusRegen = 0;
		
		this.playerID = player.getUniqueId();
		this.healthBaseMax = maxHealth != null 
				? Math.max(1, maxHealth) 
				: null;
		this.healthBaseScale = null;
		this.healthBaseRegen = null;
	}
	
	public PlayerHealthBuild(OfflinePlayer player, Double maxHealth, Double healthScale) {
		
		this.healthBonusRegen = 0;
		
		this.playerID = player.getUniqueId();
		this.healthBaseMax = maxHealth != null 
				? Math.max(1, maxHealth) 
				: null;
		this.healthBaseScale = healthScale != null 
				? Math.max(1, healthScale) 
				: null;
		this.healthBaseRegen = null;
	}
	
	/**
	 * Non-null inputs are clamped, max health and scale to at least 1 and regen to at least 0, so
	 * 0.5 max health becomes 1 and -2 regen becomes 0; null stays null.
	 */
	public PlayerHealthBuild(OfflinePlayer player, Double maxHealth, Double healthScale, Double healthRegen) {
		
		this.healthBonusRegen = 0;
		
		this.playerID = player.getUniqueId();
		this.healthBaseMax = maxHealth != null 
				? Math.max(1, maxHealth) 
				: null;
		this.healthBaseScale = healthScale != null 
				? Math.max(1, healthScale) 
				: null;
		this.healthBaseRegen = healthRegen != null 
				? Math.max(0, healthRegen) 
				: null;
	}
	
	// Player
	
	public final UUID getPlayerID() {
		return this.playerID;
	}
	
	/**
	 * Each update method checks this result for null before touching the player.
	 */
	public final OfflinePlayer getPlayer() {
		return PlayerUtil.getOnlinePlayer(this.getPlayerID());
	}
	
	// Health Stats
	
	public final double getMaxHealth() {
		
		ConfigManager mainConfig = ConfigManager.getInstance();
				
		return this.healthBaseMax != null 
				? this.healthBaseMax 
				: mainConfig.getMaxHealthDefaultValue();
	}
	
	public final double getHealthScale() {
		
		ConfigManager mainConfig = ConfigManager.getInstance();
		
		return this.healthBaseScale != null 
				? this.healthBaseScale 
				: mainConfig.getHealthScaleDefaultValue();
	}
	
	/**
	 * Base, own or default, plus bonus; for example a default of 1 with a bonus of 0.5 gives 1.5.
	 */
	public final double getHealthRegen() {
		return this.getHealthRegenBase() + this.getHealthRegenBonus();
	}
	
	public final double getHealthRegenBase() {
		
		ConfigManager mainConfig = ConfigManager.getInstance();
		
		return this.healthBaseRegen != null 
				? this.healthBaseRegen 
				: mainConfig.getHealthRegenDefaultValue();
	}
	
	public final double getHealthRegenBonus() {
		return this.healthBonusRegen;
	}
	
	// Set Health Stats
	
	public final void setMaxHealthBase(double maxHealth) {
		this.healthBaseMax = Math.max(1, maxHealth);
		this.save();
	}
	
	public final void setHealthScaleBase(double healthScale) {
		this.healthBaseScale = Math.max(1, healthScale);
		this.save();
	}
	
	public final void setHealthRegenBase(double healthRegen) {
		this.healthBaseRegen = Math.max(0, healthRegen);
		this.save();
	}
	
	public final void setHealthRegenBonus(double healthRegen) {
		this.healthBonusRegen = healthRegen;
		this.save();
	}
	
	// Update Health Stats 
	
	public final void updateMaxHealth() {
		
		OfflinePlayer offlinePlayer = this.getPlayer();
		Player player = offlinePlayer != null ? offlinePlayer.getPlayer() : null;
		
		if (player != null) {
			PlayerUtil.setMaxHealth(player);
		}
	}
	
	/**
	 * With no own scale and the default scale not activated, any existing scaling is removed;
	 * otherwise the resolved scale is applied only when scaling is off or the value differs, so an
	 * unscaled player with no own scale, activation on and a default of 20 gets scale 20.
	 */
	public final void updateHealthScale() {
		
		ConfigManager mainConfig = ConfigManager.getInstance();
		OfflinePlayer offlinePlayer = this.getPlayer();
		Player player = offlinePlayer != null ? offlinePlayer.getPlayer() : null;
		
		if (player != null) {
			
			double healthScale = this.getHealthScale();
			boolean isHealthScaled = player.isHealthScaled();
			boolean enableDefaultHealthScaleActivate = mainConfig.isHealthScaleDefaultActivate(); 
			
			if (this.healthBaseScale == null && !enableDefaultHealthScaleActivate) {
				if (isHealthScaled) {
					PlayerUtil.resetHealthScale(player);
				}
			} else {
				
				double playerHealthScale = player.getHealthScale();
				
				if (!isHealthScaled || healthScale != playerHealthScale) {
					PlayerUtil.setHealthScale(player, healthScale);
				}
			}
		}
	}
	
	public final void updateHealthRegen() {
		
		OfflinePlayer offlinePlayer = this.getPlayer();
		Player player = offlinePlayer != null ? offlinePlayer.getPlayer() : null;
		
		if (player != null) {
			// Passes the raw base, possibly null, so the event applies the configured default
			// itself; the event's bonus starts empty and this record's bonus is not passed in.
			PlayerHealthRegenChangeEvent playerHealthRegenChangeEvent = new PlayerHealthRegenChangeEvent(player, this.healthBaseRegen);
			
			ServerEventUtil.callEvent(playerHealthRegenChangeEvent);
		}
	}
	
	// Reset Health Stats
	
	public final void resetMaxHealthBase() {
		
		this.healthBaseMax = null;
		this.save();
	}
	
	public final void resetHealthScaleBase() {
		
		this.healthBaseScale = null;
		this.save();
	}
	
	public final void resetHealthRegenBase() {
		
		this.healthBaseRegen = null;
		this.save();
	}
	
	public final void resetHealthRegenBonus() {
		
		this.healthBonusRegen = 0;
		this.save();
	}
	
	// Update
	
	public final void update() {
		
		// Applies max health, scale and regen in that order, and each step does nothing for a
		// player who is not online.
		this.updateMaxHealth();
		this.updateHealthScale();
		this.updateHealthRegen();
	}
	
	// Save
	
	public final void save() {
		this.save(false);
	}
	
	/**
	 * Resolves the data folder path from the DataManager, creates the folder when it is missing,
	 * then writes the serialized object over the player's file.
	 */
	public final void save(boolean bypass) {
		
		LifeEssencePlugin plugin = JavaPlugin.getProvidingPlugin(LifeEssencePlugin.class);
		CoreManager coreManager = plugin.getCoreManager();
		DataManager dataManager = coreManager.getDataManager();
		String pathFolder = dataManager.getPath("Path_Folder_Data_Player");
		String path = pathFolder + File.separator + this.getPlayerID() + ".dat";
		File file = FileUtil.getFile(plugin, path);
		File folder = FileUtil.getFile(plugin, pathFolder);
		
		if (!folder.exists()) {
			FileUtil.setRaw(folder);
		}
		
		// A new file is only written when there is base data to store, unless bypassed
		boolean allowed;
		if (file.exists()) {
			allowed = true;
		} else {
			boolean isDataEmpty = this.healthBaseMax == null 
					&& this.healthBaseScale == null && this.healthBaseRegen == null; 
			allowed = !isDataEmpty ? true : bypass;
		}
		
		if (allowed) {
			
			String serialized = serialize(this);
			
			if (!file.exists()) {
				FileUtil.createFileSilent(file);
			}
			
			FileUtil.writeObjectSilent(file, serialized);
		}
	}
	
	/**
	 * Returns null for a null record instead of serializing.
	 */
	public static final String serialize(PlayerHealthBuild playerHealthBuild) {
		return playerHealthBuild != null ? SerializableUtil.serializeBase64Silent(playerHealthBuild) : null;
	}
	
	/**
	 * Returns null for null input or when the decoded object is not a PlayerHealthBuild.
	 */
	public static final PlayerHealthBuild deserialize(String serialized) {
		if (serialized != null) {
			Object object = SerializableUtil.deserializeBase64Silent(serialized);
			if (object instanceof PlayerHealthBuild) {
				return (PlayerHealthBuild) object;
			}
		}
		return null;
	}
}
