// Stand-in for Bukkit's EventPriority (the Bukkit API is not served): handlers run in this order.
package org.bukkit.event;

public enum EventPriority {

	LOWEST, NORMAL, HIGH, MONITOR;
}
