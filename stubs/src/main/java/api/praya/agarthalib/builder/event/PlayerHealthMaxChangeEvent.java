// Stand-in for AgarthaLib, the maker's helper library (not served): the max health a player is about to get; PlayerUtil.setMaxHealth applies what the listeners leave.
package api.praya.agarthalib.builder.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerHealthMaxChangeEvent extends PlayerHealthEvent {

	private static final HandlerList handlers = new HandlerList();

	private double maxHealth;

	public PlayerHealthMaxChangeEvent(Player player, double maxHealth) {
		super(player);
		this.maxHealth = maxHealth;
	}

	public final double getMaxHealth() {
		return this.maxHealth;
	}

	public final void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
