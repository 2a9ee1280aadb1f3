// Stand-in for Bukkit's Listener (the Bukkit API is not served): marks a class whose @EventHandler methods are registered.
package org.bukkit.event;

public interface Listener {
}
