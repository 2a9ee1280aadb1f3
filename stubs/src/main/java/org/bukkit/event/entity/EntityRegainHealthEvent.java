// Stand-in for Bukkit's EntityRegainHealthEvent (the Bukkit API is not served).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityRegainHealthEvent extends Event implements Cancellable {

	public enum RegainReason {

		/**
		 * Only two of Bukkit's reasons exist here, and the event holds no amount, unlike Bukkit's.
		 */
		SATIATED, MAGIC;
	}

	private static final HandlerList handlers = new HandlerList();

	private final Entity entity;
	private final RegainReason regainReason;
	private boolean cancelled;

	public EntityRegainHealthEvent(Entity entity, RegainReason regainReason) {
		this.entity = entity;
		this.regainReason = regainReason;
	}

	public Entity getEntity() {
		return this.entity;
	}

	public RegainReason getRegainReason() {
		return this.regainReason;
	}

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
