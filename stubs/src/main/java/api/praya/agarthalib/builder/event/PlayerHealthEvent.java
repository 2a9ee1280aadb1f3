// Stand-in for AgarthaLib, the maker's helper library (not served): an event about a player's health that can be cancelled.
package api.praya.agarthalib.builder.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public abstract class PlayerHealthEvent extends PlayerEvent implements Cancellable {

	private boolean cancelled;

	public PlayerHealthEvent(Player player) {
		super(player);
	}

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
