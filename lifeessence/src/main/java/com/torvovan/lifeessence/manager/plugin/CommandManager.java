/*
 * Answers questions about configured commands by passing every lookup to a CommandConfig created
 * once in the constructor. Each query first resolves a CommandBuild by id. A missing id gives a
 * neutral answer rather than an exception: false for existence and alias checks, an empty list for
 * aliases, null for the permission, and true for the permission check.
 */
package com.torvovan.lifeessence.manager.plugin;

import core.praya.agarthalib.builder.command.CommandBuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.config.CommandConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class CommandManager extends AbstractManager {

	private final CommandConfig commandConfig;

	/**
	 * Protected, so instances come from this package; CoreManager builds one in initialize.
	 */
	protected CommandManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.commandConfig = new CommandConfig(plugin);
	}

	public final CommandConfig getCommandConfig() {
		return this.commandConfig;
	}

	public final Collection<String> getCommandIds() {
		return this.getCommandConfig().getCommandIds();
	}

	public final Collection<CommandBuild> getCommandBuilds() {
		return this.getCommandConfig().getCommandBuilds();
	}

	public final CommandBuild getCommandBuild(String id) {
		return this.getCommandConfig().getCommandBuild(id);
	}

	public final boolean hasCommand(String id) {
		final CommandBuild commandBuild = this.getCommandBuild(id);

		return commandBuild != null;
	}

	/**
	 * Aliases match without regard to case, so with aliases ["Heal"] the input "heal" returns
	 * true; an unknown id returns false.
	 */
	public final boolean isCommandAlias(String alias, String id) {
		final CommandBuild commandBuild = this.getCommandBuild(id);

		if (commandBuild != null) {
			for (String commandAlias : commandBuild.getAliases()) {
				if (commandAlias.equalsIgnoreCase(alias)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Access is granted when the command is unknown or has no permission node; only a non-null
	 * permission is checked against the sender.
	 */
	public final boolean hasCommandPermission(CommandSender sender, String id) {
		final CommandBuild commandBuild = this.getCommandBuild(id);

		if (commandBuild != null) {
			final String permission = commandBuild.getPermission();

			return permission != null ? sender.hasPermission(permission) : true;
		}
		return true;
	}

	public final List<String> getCommandAliases(String id) {
		final CommandBuild commandBuild = this.getCommandBuild(id);

		// An unknown id gets a new empty list, so callers can iterate without a null check.
		return commandBuild != null ? commandBuild.getAliases() : new ArrayList<>();
	}

	public final String getCommandPermission(String id) {
		final CommandBuild commandBuild = this.getCommandBuild(id);

		return commandBuild != null ? commandBuild.getPermission() : null;
	}
}
