// Stand-in for Bukkit's LivingEntity (the Bukkit API is not served).
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
