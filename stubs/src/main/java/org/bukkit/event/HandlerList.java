// Stand-in for Bukkit's HandlerList (the Bukkit API is not served). Each event class still names its own, as in
// Bukkit; the stand-in server's PluginManager keeps the registered handlers itself, so this holds none.
package org.bukkit.event;

public class HandlerList {
}
