// Stand-in for Bukkit's Command (the Bukkit API is not served).
package org.bukkit.command;

/**
 * This class is empty and concrete here, unlike Bukkit's abstract Command, which is built with a
 * name.
 */
public class Command {
}
