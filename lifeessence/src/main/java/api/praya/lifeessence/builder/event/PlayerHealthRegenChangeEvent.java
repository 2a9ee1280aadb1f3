/*
 * Event that carries a player's health regeneration as a BASE value plus a BONUS value, so
 * listeners can read or reshape the total. The constructor stores the base, which may be null, and
 * a null or missing base falls back to the configured default while a missing bonus counts as
 * zero. getHealthRegen sums both, and setHealthRegen(double) keeps the base and stores the rest as
 * bonus, so setting and then reading gives back the requested total.
 */
package api.praya.lifeessence.builder.event;

import api.praya.agarthalib.builder.event.PlayerHealthEvent;

import com.torvovan.lifeessence.config.ConfigManager;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerHealthRegenChangeEvent extends PlayerHealthEvent {
	
	public enum HealthRegenModifierEnum {
		
		BASE, BONUS;
	}
	
	private static final HandlerList handlers = new HandlerList();
	
	/**
	 * Holds one entry per modifier; a BASE entry may map to null, which hasOriginalHealthRegen
	 * treats the same as a missing key.
	 */
	private final HashMap<HealthRegenModifierEnum, Double> mapHealthRegen;
	
	public PlayerHealthRegenChangeEvent(Player player) {
		this(player, null);
	}
	
	public PlayerHealthRegenChangeEvent(Player player, Double healthRegen) {
		super(player);
		this.mapHealthRegen = new HashMap<>();
		this.mapHealthRegen.put(HealthRegenModifierEnum.BASE, healthRegen);
	}
	
	public final double getHealthRegen() {
		
		double healthRegen = 0;
		
		for (HealthRegenModifierEnum type : HealthRegenModifierEnum.values()) {
			healthRegen += this.getOriginalHealthRegen(type);
		}
		
		return healthRegen;
	}
	
	/**
	 * Resolves one modifier: the stored value when present and non-null, otherwise the configured
	 * default for BASE and 0 for BONUS.
	 */
	public final double getOriginalHealthRegen(HealthRegenModifierEnum type) {
		ConfigManager mainConfig = ConfigManager.getInstance();
		return this.hasOriginalHealthRegen(type)
				? mapHealthRegen.get(type)
				: (type.equals(HealthRegenModifierEnum.BASE))
						? mainConfig.getHealthRegenDefaultValue() 
						: 0;
	}
	
	public final boolean hasOriginalHealthRegen(HealthRegenModifierEnum type) {
		return this.mapHealthRegen.containsKey(type)
				? this.mapHealthRegen.get(type) != null
				: false;
	}
	
	/**
	 * Example: with base 2 and a target of 5 the bonus becomes 3, and getHealthRegen then returns
	 * 2 + 3 = 5.
	 */
	public final void setHealthRegen(double healthRegen) {
		
		ConfigManager mainConfig = ConfigManager.getInstance();
		double healthRegenDefault = mainConfig.getHealthRegenDefaultValue();
		double healthRegenBase, healthRegenBonus;
		
		if (this.hasOriginalHealthRegen(HealthRegenModifierEnum.BASE)) {
			
			healthRegenBase = this.getOriginalHealthRegen(HealthRegenModifierEnum.BASE);
			healthRegenBonus = healthRegen - healthRegenBase;
			
			this.setHealthRegen(HealthRegenModifierEnum.BONUS, healthRegenBonus);
			
		} else {
			
			// Without an explicit base, the difference to the configured default becomes the bonus
			healthRegenBonus = healthRegen - healthRegenDefault;
			
			this.setHealthRegen(HealthRegenModifierEnum.BONUS, healthRegenBonus);
		}
	}
	
	public final void setHealthRegen(HealthRegenModifierEnum type, double healthRegen) {
		this.mapHealthRegen.put(type, healthRegen);
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
