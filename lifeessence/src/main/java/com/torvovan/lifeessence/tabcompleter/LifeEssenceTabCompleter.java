/*
 * Completes the lifeessence command. The first argument lists the first alias of each sub-command
 * the sender may use. The second lists the first aliases of that sub-command's types, and online
 * player names go where a target is expected. Arguments are turned into ids such as
 * "LifeEssence_Health_Set" through the command manager's aliases, so aliases changed in the
 * command file apply here too. Last, only options that start with the last argument are kept,
 * ignoring case.
 */
package com.torvovan.lifeessence.tabcompleter;

import com.torvovan.lifeessence.handler.command.AbstractCommand;
import com.torvovan.lifeessence.manager.plugin.CommandManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.PlayerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class LifeEssenceTabCompleter extends AbstractCommand implements TabCompleter {
	
	/**
	 * Each sub-command id is "LifeEssence_" plus one of these names. This order is the order in
	 * which options are offered.
	 */
	private static final List<String> SUB_COMMANDS = Arrays.asList("Help", "Stats", "Heal", "Health", "Max_Health", "Scale_Health", "Regen_Health", "About", "Reload");
	/**
	 * A type is appended to a sub-command id, for example "LifeEssence_Health_Set". A type with no
	 * aliases is dropped by addFirstAlias, which is why scalehealth offers only set and reset.
	 */
	private static final List<String> TYPES = Arrays.asList("Set", "Add", "Rem", "Reset");
	
	public LifeEssenceTabCompleter(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	/*
	 * Offers what the command accepts from the sender: the sub-commands he may use, their types, then the online players
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		final CommandManager commandManager = this.plugin.getCoreManager().getCommandManager();
		final List<String> options = new ArrayList<String>();
		final String typed = args.length > 0 ? args[args.length - 1] : "";
		// The sub-command id is resolved only once a second argument exists. It is null when
		// args[0] is no alias of any sub-command.
		final String id = args.length > 1 ? this.getCommandId(args[0], "LifeEssence", SUB_COMMANDS) : null;
		
		if (args.length == 1) {
			for (String subCommand : SUB_COMMANDS) {
				if (commandManager.hasCommandPermission(sender, "LifeEssence_" + subCommand)) {
					this.addFirstAlias(options, "LifeEssence_" + subCommand);
				}
			}
		} else if (id != null && commandManager.hasCommandPermission(sender, id)) {
			final String typeId = this.getCommandId(args[1], id, TYPES);
			// Heal always takes a player as its second argument. Stats takes one only when the
			// sender holds LifeEssence_Stats_Other.
			final boolean isPlayerTarget = id.equals("LifeEssence_Heal") 
					|| (id.equals("LifeEssence_Stats") && commandManager.hasCommandPermission(sender, "LifeEssence_Stats_Other"));
			
			if (args.length == 2) {
				for (String type : TYPES) {
					this.addFirstAlias(options, id + "_" + type);
				}
			}
			
			if ((args.length == 2 && isPlayerTarget) 
					|| (typeId != null && args.length == (typeId.endsWith("_Reset") ? 3 : 4))) {
				for (Player player : PlayerUtil.getOnlinePlayers()) {
					options.add(player.getName());
				}
			}
		}
		
		// For example, typing "he" keeps help, heal and health.
		options.removeIf(option -> !option.toLowerCase().startsWith(typed.toLowerCase()));
		
		return options;
	}
	
	/**
	 * Returns parentId_child for the first child in list order whose id has the alias among its
	 * aliases, and null when none does.
	 */
	private final String getCommandId(String alias, String parentId, List<String> children) {
		final CommandManager commandManager = this.plugin.getCoreManager().getCommandManager();
		
		for (String child : children) {
			if (commandManager.isCommandAlias(alias, parentId + "_" + child)) {
				return parentId + "_" + child;
			}
		}
		return null;
	}
	
	/**
	 * Only the first alias is offered, so with Aliases [heal, cure] only heal appears.
	 */
	private final void addFirstAlias(List<String> options, String id) {
		final List<String> aliases = this.plugin.getCoreManager().getCommandManager().getCommandAliases(id);
		
		if (!aliases.isEmpty()) {
			options.add(aliases.get(0));
		}
	}
}
