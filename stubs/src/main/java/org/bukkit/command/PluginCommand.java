// Stand-in for Bukkit's PluginCommand (the Bukkit API is not served): a command of plugin.yml, with the executor
// and tab completer that its plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;
	private TabCompleter tabCompleter;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter tabCompleter) {
		this.tabCompleter = tabCompleter;
	}

	public CommandExecutor getExecutor() {
		return this.executor;
	}

	public TabCompleter getTabCompleter() {
		return this.tabCompleter;
	}
}
