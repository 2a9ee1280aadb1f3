// Stand-in for Bukkit's EntityRegainHealthEvent (the Bukkit API is not served).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityRegainHealthEvent extends Event implements Cancellable {

	public enum RegainReason {

		REGEN, SATIATED, EATING, MAGIC, MAGIC_REGEN, CUSTOM;
	}

	private static final HandlerList handlers = new HandlerList();

	private final Entity entity;
	private final double amount;
	private final RegainReason regainReason;
	private boolean cancelled;

	public EntityRegainHealthEvent(Entity entity, double amount, RegainReason regainReason) {
		this.entity = entity;
		this.amount = amount;
		this.regainReason = regainReason;
	}

	public Entity getEntity() {
		return this.entity;
	}

	public double getAmount() {
		return this.amount;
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
