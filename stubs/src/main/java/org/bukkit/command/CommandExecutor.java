// Stand-in for Bukkit's CommandExecutor (the Bukkit API is not served).
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
