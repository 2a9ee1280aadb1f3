// Stand-in for Bukkit's Player (the Bukkit API is not served): a player of the stand-in server, with the health,
// max health, health scale, permissions and locale that LifeEssence reads. An operator has every permission.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements LivingEntity, CommandSender, OfflinePlayer {

	private final String name;
	private final UUID uniqueId;
	private double health = 20, maxHealth = 20, healthScale = 20;
	private boolean healthScaled, op;

	public Player(String name) {
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return this.name;
	}

	@Override
	public UUID getUniqueId() {
		return this.uniqueId;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	public double getHealth() {
		return this.health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > this.maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + this.maxHealth + ", not " + health);
		}
		this.health = health;
	}

	public double getMaxHealth() {
		return this.maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		this.health = Math.min(this.health, maxHealth);
	}

	public double getHealthScale() {
		return this.healthScale;
	}

	public void setHealthScale(double healthScale) {
		this.healthScale = healthScale;
		this.healthScaled = true;
	}

	public boolean isHealthScaled() {
		return this.healthScaled;
	}

	public void setHealthScaled(boolean healthScaled) {
		this.healthScaled = healthScaled;
	}

	public boolean isDead() {
		return this.health <= 0;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Every permission is held only by an operator here; Bukkit also weighs each permission's
		// default and any attachments.
		return this.op;
	}

	public String getLocale() {
		// Always "en_us" here, whatever the client uses.
		return "en_us";
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.print("[" + this.name + "] " + message);
	}
}
