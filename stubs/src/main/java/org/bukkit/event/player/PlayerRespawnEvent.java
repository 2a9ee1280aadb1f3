// Stand-in for Bukkit's PlayerRespawnEvent (the Bukkit API is not served).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerRespawnEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();

	/**
	 * Bukkit's also takes a respawn location.
	 */
	public PlayerRespawnEvent(Player player) {
		super(player);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
