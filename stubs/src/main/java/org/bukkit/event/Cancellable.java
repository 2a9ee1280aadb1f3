// Stand-in for Bukkit's Cancellable (the Bukkit API is not served).
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
