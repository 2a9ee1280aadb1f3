/*
 * Handles the plugin's main command. The first argument picks a sub-command by matching it against
 * aliases from the command config through CommandManager, so the accepted words come from
 * configuration rather than fixed strings. Each branch checks its own permission, validates
 * argument counts and numbers, and resolves a target player. It then changes health directly, or
 * changes max health, health scale or regeneration through the target's PlayerHealthBuild from
 * PlayerHealthManager, and reports through LanguageManager messages with a success or failure
 * sound. Reload re-reads the config files before refreshing the task and player health. Help, and
 * a call with no arguments, end in sendHelp, which builds a two-page command listing.
 */
package com.torvovan.lifeessence.command;

import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.config.ConfigManager;
import com.torvovan.lifeessence.handler.command.AbstractCommand;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.manager.PlayerManager;
import com.torvovan.lifeessence.manager.plugin.CommandManager;
import com.torvovan.lifeessence.manager.plugin.LanguageManager;
import com.torvovan.lifeessence.manager.plugin.PlaceholderManager;
import com.torvovan.lifeessence.manager.plugin.CoreManager;
import com.torvovan.lifeessence.manager.plugin.PluginInfoManager;
import com.torvovan.lifeessence.manager.task.TaskManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.builder.plugin.PluginPropertiesResourceBuild;
import core.praya.agarthalib.enums.branch.SoundEnum;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.SenderUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Bukkit executor for the command. It inherits the plugin reference from AbstractCommand and
 * fetches every manager through it when a command runs, rather than holding managers in fields.
 */
public class LifeEssenceCommand extends AbstractCommand implements CommandExecutor{

	/**
	 * The plugin passed here is kept by AbstractCommand and is the only route to the managers. Its
	 * managers are looked up only when a command arrives, so they need to exist by then rather
	 * than at construction.
	 */
	public LifeEssenceCommand(LifeEssencePlugin plugin) {
		super(plugin);
	}

	/**
	 * Returns false on permission, argument-count and target failures, which makes Bukkit also
	 * print the command's usage text from plugin.yml. Successes return true, as do some prompts
	 * for a missing or non-numeric amount. Every branch ends in a return, so exactly one
	 * sub-command path runs per call.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// All managers are fetched fresh on each call. mainConfig is the ConfigManager singleton
		// that the reload branch re-reads and the stats branch asks for the regeneration period.
		final CoreManager coreManager = plugin.getCoreManager();
		final PlayerManager playerManager = plugin.getPlayerManager();
		final TaskManager taskManager = plugin.getTaskManager();
		final PlayerHealthManager playerHealthManager = playerManager.getPlayerHealthManager();
		final CommandManager commandManager = coreManager.getCommandManager();
		final PlaceholderManager placeholderManager = coreManager.getPlaceholderManager();
		final LanguageManager lang = coreManager.getLanguageManager();
		final ConfigManager mainConfig = ConfigManager.getInstance();
		
		// With no arguments the final else shows help. Otherwise args[0] is the sub-command word
		// and later elements are its parameters.
		if (args.length > 0) {
			
			final String subCommand = args[0];
			
			// isCommandAlias compares the typed word with the aliases configured under a command
			// key. The chain tries the keys in order and the first key that matches wins, so an
			// alias shared by two keys reaches only the earlier one.
			if (commandManager.isCommandAlias(subCommand, "LifeEssence_Reload")) {
				
				// Pattern used by every sub-command on failure: the required permission node is
				// read from CommandManager and put into the Permission_Lack message under the
				// placeholder 'permission'. A blaze-death sound then marks the failure for the
				// sender.
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Reload")) {
					
					final String permission = commandManager.getCommandPermission("LifeEssence_Reload");
					final MessageBuild message = lang.getMessage("Permission_Lack");
					
					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// The success message is fetched before the language config is set up again below,
				// so its text comes from the language data loaded before this reload.
				final MessageBuild message = lang.getMessage("Command_LifeEssence_Reload_Success");
				
				// Order of the reload: the main config and then the placeholder, language and
				// command configs are re-read first. The task refresh and the player update run
				// only after every file has been read again.
				mainConfig.setup();
				
				coreManager.getPlaceholderManager().getPlaceholderConfig().setup();
				coreManager.getLanguageManager().getLanguageConfig().setup();
				coreManager.getCommandManager().getCommandConfig().setup();
				
				// Refreshing the task after setup lets it pick up settings such as the
				// regeneration period that the main config may have changed.
				taskManager.getTask().refresh();
				
				// Player health values are pushed out again last, so online players reflect the
				// reloaded configuration without rejoining.
				playerHealthManager.updateAllPlayers();
				
				message.sendMessage(sender);
				
				SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
				
				return true;
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_About")) {
				
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_About")) {
					
					final String permission = commandManager.getCommandPermission("LifeEssence_About");
					final MessageBuild message = lang.getMessage("Permission_Lack");
					
					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// The About lines are built here from hard-coded templates rather than from the
				// language file; only the prefix and the plugin properties come from outside.
				final PluginInfoManager pluginPropertiesManager = coreManager.getPluginInfoManager();
				final PluginPropertiesResourceBuild pluginPropertiesResource = pluginPropertiesManager.getPluginResource();
				// Every About line starts with the configured Prefix placeholder followed by a
				// space. aboutBlank is that prefix alone, giving a spacer line that still carries
				// the prefix.
				final String PLACEHOLDER_PREFIX = placeholderManager.getPlaceholder("Prefix") + " ";
				final HashMap<String, String> placeholders = new HashMap<String, String>();
				
				String aboutHeader = PLACEHOLDER_PREFIX + "&7=-=-=-=-=-=-= &6About&7 =-=-=-=-=-=-=";
				String aboutFooter = PLACEHOLDER_PREFIX + "&7=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=";
				String aboutBlank = PLACEHOLDER_PREFIX + "";
				String aboutPlugin = PLACEHOLDER_PREFIX + "Plugin&f: &c{plugin}";
				String aboutType = PLACEHOLDER_PREFIX + "Type&f: &c{type}";
				String aboutVersion = PLACEHOLDER_PREFIX + "Version&f: &c{version}";
				String aboutAuthor = PLACEHOLDER_PREFIX + "Author&f: &c{author}";
				
				// One map fills the {plugin}, {type}, {version} and {author} fields of all the
				// lines above with values from the plugin properties resource.
				placeholders.put("plugin", pluginPropertiesResource.getName());
				placeholders.put("type", pluginPropertiesResource.getType());
				placeholders.put("version", pluginPropertiesResource.getVersion());
				placeholders.put("author", pluginPropertiesResource.getAuthor());
				placeholders.put("company", pluginPropertiesResource.getCompany());
				
				aboutHeader = TextUtil.placeholder(placeholders, aboutHeader);
				aboutFooter = TextUtil.placeholder(placeholders, aboutFooter);
				aboutPlugin = TextUtil.placeholder(placeholders, aboutPlugin);
				aboutType = TextUtil.placeholder(placeholders, aboutType);
				aboutVersion = TextUtil.placeholder(placeholders, aboutVersion);
				aboutAuthor = TextUtil.placeholder(placeholders, aboutAuthor);
				
				SenderUtil.sendMessage(sender, aboutHeader);
				SenderUtil.sendMessage(sender, aboutBlank);
				SenderUtil.sendMessage(sender, aboutPlugin);
				SenderUtil.sendMessage(sender, aboutType);
				SenderUtil.sendMessage(sender, aboutVersion);
				SenderUtil.sendMessage(sender, aboutAuthor);
				
				if (pluginPropertiesManager.getCompany() != null) {
					
					final HashMap<String, String> subplaceholders = new HashMap<String, String>();
					
					String aboutCompany = PLACEHOLDER_PREFIX + "Company&7: &c{company}";
					
					subplaceholders.put("company", pluginPropertiesManager.getCompany());
					
					aboutCompany = TextUtil.placeholder(subplaceholders, aboutCompany);

				}
				
				// The developer heading and list appear only when the developer list is non-empty.
				// Each name gets its own arrow line, filled from a fresh map that holds just that
				// developer.
				if (!pluginPropertiesManager.getDevelopers().isEmpty()) {
					
					String aboutDeveloper = PLACEHOLDER_PREFIX + "Developer&7:";
					
					SenderUtil.sendMessage(sender, aboutDeveloper);
					
					for (String developer : pluginPropertiesManager.getDevelopers()) {
						
						final HashMap<String, String> subplaceholders = new HashMap<String, String>();
						
						String aboutListDeveloper = PLACEHOLDER_PREFIX + "&7&l➨ &d{developer}";
						
						subplaceholders.put("developer", developer);
						
						aboutListDeveloper = TextUtil.placeholder(subplaceholders, aboutListDeveloper);
						
						SenderUtil.sendMessage(sender, aboutListDeveloper);					
					}
		
				}
				
				// The closing spacer and footer mirror the opening header and spacer, so the block
				// is framed the same way top and bottom.
				SenderUtil.sendMessage(sender, aboutBlank);
				SenderUtil.sendMessage(sender, aboutFooter);
				
				SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
				
				return true;
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Heal")) {
				
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Heal")) {
					
					final String permission = commandManager.getCommandPermission("LifeEssence_Heal");
					final MessageBuild message = lang.getMessage("Permission_Lack");
					
					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// Heal takes an optional player name in args[1]; without it the sender heals
				// themselves.
				Player target;
				
				// A sender that is not a player, such as the console, has no health of its own, so
				// it must name a target. This check runs before resolving the target, so the
				// console gets Player_Target_Empty rather than an offline report.
				if (!(SenderUtil.isPlayer(sender)) && args.length < 2) {
					
					final MessageBuild message = lang.getMessage("Player_Target_Empty");
					
					message.sendMessage(sender);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// A name is resolved among online players; otherwise the sender itself is turned
				// into a Player. A null from either path is reported below as
				// Player_Target_Offline.
				if (args.length > 1) {
					
					String textTarget = args[1];
					
					target = PlayerUtil.getOnlinePlayer(textTarget);
					
				} else target = PlayerUtil.parse(sender);
				
				if (target == null) {
					
	    			final MessageBuild message = lang.getMessage("Player_Target_Offline");
	    			
	    			message.sendMessage(sender);
	    			
	    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
	    			
	    			return false;
	    		}
				
				// The target's message is prepared first because the target is told in every case,
				// while the sender is told separately only when healing someone else.
				final MessageBuild messageTarget = lang.getMessage("Command_LifeEssence_Heal_Success_Target");
				
				// When players heal themselves, sender and target are the same object, so only the
				// target message is sent and the sender does not get a second confirmation.
				if (!sender.equals(target)) {
					
					final MessageBuild messageSender = lang.getMessage("Command_LifeEssence_Heal_Success_Sender");
					
					messageSender.sendMessage(sender, "player", target.getName());
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
				}
				
				messageTarget.sendMessage(target);
				
				// Health is set to the target's current max health, so the bar is filled whatever
				// the maximum is; for example, a player with a max of 40 ends at 40.
				PlayerUtil.setHealth(target, target.getMaxHealth());
				
				SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
				
				return true;

			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Health")) {
				
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Health")) {
					
					final String permission =  commandManager.getCommandPermission("LifeEssence_Health");
					final MessageBuild message = lang.getMessage("Permission_Lack");

					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// The Health branch reads args[1] as the mode alias, args[2] as the amount and an
				// optional args[3] as the target name. Without a mode, the sender gets the
				// Argument_LifeEssence_Health usage line with its JSON tooltip.
				if (args.length < 2) {
					
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Health");
					
					message.sendMessage(sender, "tooltip_health", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				final String healthType = args[1];
				
				int typeID;
				
				// The mode word is mapped to a code: 1 for set, 2 for add, 3 for remove, and -1
				// for anything else. Codes outside 1 to 3 fall through to the general usage
				// message in the final else.
				if (commandManager.isCommandAlias(healthType, "LifeEssence_Health_Set")) typeID = 1;
				else if (commandManager.isCommandAlias(healthType, "LifeEssence_Health_Add")) typeID = 2;
				else if (commandManager.isCommandAlias(healthType, "LifeEssence_Health_Rem")) typeID = 3;
				else typeID = -1;
				
				if (typeID >= 1 && typeID <= 3) {
					
					// This check comes before the missing-amount check, so a console sender with
					// only a mode and an amount still gets Player_Target_Empty. A player may leave
					// out the name and target themselves.
					if (!(SenderUtil.isPlayer(sender)) && args.length < 4) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					// Without an amount, the sender sees the usage line for the chosen mode. The
					// trailing else cannot run, because typeID is already 1 to 3, but Java's
					// definite-assignment rule needs it so the final locals are set on every path.
					if (args.length < 3) {
						
						final String tooltip;
						final MessageBuild message;
						
						if (typeID == 1) {
							
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Health_Set"));
							message = lang.getMessage("Argument_LifeEssence_Health_Set");
							
						} else if (typeID == 2) {
							
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Health_Add"));
							message = lang.getMessage("Argument_LifeEssence_Health_Add");
							
						} else if (typeID == 3) {
							
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Health_Rem"));
							message = lang.getMessage("Argument_LifeEssence_Health_Rem");
							
						} else return false;
						
						message.sendMessage(sender, "tooltip_health_set", tooltip);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					// args[2] holds the amount for all three modes; it is checked as a number
					// before anything else uses it.
					String textHealth = args[2];
					
					// MathUtil.isNumber guards parseDouble, so text such as 'ten' stops here with
					// Argument_Invalid_Value and never reaches the parse.
					if (!MathUtil.isNumber(textHealth)) {
						
						final MessageBuild message = lang.getMessage("Argument_Invalid_Value");

						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					double health = MathUtil.parseDouble(textHealth);
					Player target;
					
					// The target comes from args[3] when given, otherwise from the sender, the
					// same way Heal resolves args[1].
					if (args.length > 3) {
						
						final String textTarget = args[3];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					final MessageBuild messageTarget;
					double finalHealth;
					
					// Set uses the amount as typed, while add and remove start from the target's
					// current Bukkit health. Each result goes through limitDouble with 0 as the
					// minimum and the result itself as the maximum, the (value, min, max) order
					// seen in sendHelp's page clamp, so only the floor applies. Example: from
					// health 6, removing 10 gives -4, which is stored as 0, and adding 5 gives 11.
					if (typeID == 1) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Health_Set_Success_Target");
						
						finalHealth = MathUtil.limitDouble(health, 0, health);
						
					} else if (typeID == 2) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Health_Add_Success_Target");
						
						finalHealth = target.getHealth() + health;
						finalHealth = MathUtil.limitDouble(finalHealth, 0, finalHealth);
						
					} else if (typeID == 3) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Health_Rem_Success_Target");
						
						finalHealth = target.getHealth() - health;
						finalHealth = MathUtil.limitDouble(finalHealth, 0, finalHealth);
						
					} else return false;
					
					// The sender is notified only when the target is another player. Its message
					// carries the target's name and the typed amount under the placeholders
					// 'Player' and 'Health'.
					if (!sender.equals(target)) {
						
						final MessageBuild messageSender;
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						if (typeID == 1) messageSender = lang.getMessage("Command_LifeEssence_Health_Set_Success_Sender");
						else if (typeID == 2) messageSender = lang.getMessage("Command_LifeEssence_Health_Add_Success_Sender");
						else if (typeID == 3) messageSender = lang.getMessage("Command_LifeEssence_Health_Rem_Success_Sender");
						else return false;
						
						placeholders.put("Player", target.getName());
						// The reported figure is the typed amount, not the resulting health:
						// removing 10 from 6 is still reported as 10.
						placeholders.put("Health", String.valueOf(health));
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					// The target is messaged before setHealth runs, so the message does not depend
					// on the new value.
					messageTarget.sendMessage(target, "Health", String.valueOf(health));
					
					PlayerUtil.setHealth(target, finalHealth);
					
					// The success sound goes to the target here, while Heal plays it to the
					// sender.
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else {
					
					// A mode word that matches none of the three aliases is answered with the
					// general Health usage line, the same response as a missing mode.
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Health");
					
					message.sendMessage(sender, "tooltip_health", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Max_Health")) {
				
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Max_Health")) {
					
					final String permission =  commandManager.getCommandPermission("LifeEssence_Max_Health");
					final MessageBuild message = lang.getMessage("Permission_Lack");

					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// Max health adds a fourth mode, reset (code 4), which takes no amount, so its
				// target name sits in args[2] instead of args[3].
				if (args.length < 2) {
					
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Max_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Max_Health");
					
					message.sendMessage(sender, "tooltip_max_health", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				final String maxHealthType = args[1];
				
				int typeID;
				
				if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Max_Health_Set")) typeID = 1;
				else if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Max_Health_Add")) typeID = 2;
				else if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Max_Health_Rem")) typeID = 3;
				else if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Max_Health_Reset")) typeID = 4;
				else typeID = -1;
				
				// Codes 1 to 3 share the amount-taking path; reset has its own branch below, and
				// -1 reaches the general usage message.
				if (typeID >= 1 && typeID <= 3) {
					
					if (!(SenderUtil.isPlayer(sender)) && args.length < 4) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					if (args.length < 3) {
						
						// Unlike the Health branch, the placeholder key changes with the mode
						// here, so each usage message receives its tooltip under its own name.
						final String placeholder;
						final String tooltip;
						final MessageBuild message;
						
						if (typeID == 1) {
							
							placeholder = "tooltip_max_health_set";
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Max_Health_Set"));
							message = lang.getMessage("Argument_LifeEssence_Max_Health_Set");
							
						} else if (typeID == 2) {
							
							placeholder = "tooltip_max_health_add";
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Max_Health_Add"));
							message = lang.getMessage("Argument_LifeEssence_Max_Health_Add");
							
						} else if (typeID == 3) {
							
							placeholder = "tooltip_max_health_rem";
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Max_Health_Rem"));
							message = lang.getMessage("Argument_LifeEssence_Max_Health_Rem");
							
						} else return false;
						
						message.sendMessage(sender, placeholder, tooltip);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					// The amount is validated the same way as for health: a non-numeric value gets
					// Argument_Invalid_Value and returns true.
					final String textMaxHealth = args[2];
					
					if (!MathUtil.isNumber(textMaxHealth)) {
						
						final MessageBuild message = lang.getMessage("Argument_Invalid_Value");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					double maxHealth = MathUtil.parseDouble(textMaxHealth);
					Player target;
					
					if (args.length > 3) {
						
						final String textTarget = args[3];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					// Max health is changed through the target's PlayerHealthBuild from
					// PlayerHealthManager, not directly on the Bukkit player.
					final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
					
					final MessageBuild messageTarget;
					double finalMaxHealth;
					
					// The floor for max health is 1 rather than 0. Add and remove start from
					// targetHealthBuild.getMaxHealth(): with 20 there, adding 4 gives 24, removing
					// 30 gives -10, which is raised to 1, and setting 0.5 also becomes 1.
					if (typeID == 1) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Max_Health_Set_Success_Target");
						
						finalMaxHealth = MathUtil.limitDouble(maxHealth, 1, maxHealth);
						
					} else if (typeID == 2) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Max_Health_Add_Success_Target");
						
						finalMaxHealth = targetHealthBuild.getMaxHealth() + maxHealth;
						finalMaxHealth = MathUtil.limitDouble(finalMaxHealth, 1, finalMaxHealth);
						
					} else if (typeID == 3) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Max_Health_Rem_Success_Target");
						
						finalMaxHealth = targetHealthBuild.getMaxHealth() - maxHealth;
						finalMaxHealth = MathUtil.limitDouble(finalMaxHealth, 1, finalMaxHealth);
						
					} else return false;
					
					// The sender's confirmation carries the target's name and the typed amount
					// under 'Player' and 'Max_Health'. It is skipped when players change their own
					// value.
					if (!sender.equals(target)) {
						
						final MessageBuild messageSender;
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						if (typeID == 1) messageSender = lang.getMessage("Command_LifeEssence_Max_Health_Set_Success_Sender");
						else if (typeID == 2) messageSender = lang.getMessage("Command_LifeEssence_Max_Health_Add_Success_Sender");
						else if (typeID == 3) messageSender = lang.getMessage("Command_LifeEssence_Max_Health_Rem_Success_Sender");
						else return false;
						
						placeholders.put("Player", target.getName());
						placeholders.put("Max_Health", String.valueOf(maxHealth));
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					// The computed value is written as the base first and updateMaxHealth runs
					// afterwards, so the update works from the base just stored. The target is
					// messaged only after the change is applied.
					targetHealthBuild.setMaxHealthBase(finalMaxHealth);
					targetHealthBuild.updateMaxHealth();
					
					messageTarget.sendMessage(target, "Max_Health", String.valueOf(maxHealth));
					
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else if (typeID == 4) {
					
					// Reset takes no amount, so the layout is [sub-command, reset, optional name]:
					// a console sender needs three elements, and args[2] names the target.
					if (!(SenderUtil.isPlayer(sender)) && args.length < 3) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					Player target;
					
					if (args.length > 2) {
						
						final String textTarget = args[2];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					// Reset uses the same PlayerHealthBuild as the amount modes. Its messages
					// carry only the player name, because there is no amount to report.
					final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
					final MessageBuild messageTarget = lang.getMessage("Command_LifeEssence_Max_Health_Reset_Success_Target");
					
					if (!sender.equals(target)) {
						
						final MessageBuild messageSender = lang.getMessage("Command_LifeEssence_Max_Health_Reset_Success_Sender");
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						placeholders.put("Player", target.getName());
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					// The same order as the amount modes applies: the base is reset first and
					// updateMaxHealth then runs on the reset value.
					targetHealthBuild.resetMaxHealthBase();
					targetHealthBuild.updateMaxHealth();
					
					messageTarget.sendMessage(target);
					
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else {
					
					// An unknown max-health mode gets the general Max Health usage line with its
					// tooltip and returns false.
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Max_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Max_Health");
					
					message.sendMessage(sender, "tooltip_max_health", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Scale_Health")) {
			
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Scale_Health")) {
					
					final String permission =  commandManager.getCommandPermission("LifeEssence_Scale_Health");
					final MessageBuild message = lang.getMessage("Permission_Lack");

					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// Scale health has only set and reset. They are matched directly with
				// isCommandAlias rather than through a numeric type code.
				if (args.length < 2) {
					
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Scale_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Scale_Health");
					
					message.sendMessage(sender, "tooltip_scale_health", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				final String scaleHealthType = args[1];
				
				if (commandManager.isCommandAlias(scaleHealthType, "LifeEssence_Scale_Health_Set")) {
					
					// For set, the console needs all four elements (sub-command, set, scale, name)
					// before the missing-scale prompt is even considered.
					if (!(SenderUtil.isPlayer(sender)) && args.length < 4) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					if (args.length < 3) {
						
						final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Scale_Health_Set"));
						final MessageBuild message = lang.getMessage("Argument_LifeEssence_Scale_Health_Set");
						
						message.sendMessage(sender, "tooltip_scale_health_set", tooltip);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					// args[2] is the scale value; it is checked as a number before being parsed.
					final String textScaleHealth = args[2];
					
					if (!MathUtil.isNumber(textScaleHealth)) {
						
						final MessageBuild message = lang.getMessage("Argument_Invalid_Value");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					// The scale is floored at 1 right after parsing, before the target is
					// resolved. A typed 0 or -3 becomes 1, and that clamped value is what both
					// messages report, unlike the other branches, which report the typed amount.
					double scaleHealth = MathUtil.parseDouble(textScaleHealth);
					scaleHealth = MathUtil.limitDouble(scaleHealth, 1, scaleHealth);
					
					Player target;
					
					if (args.length > 3) {
						
						final String textTarget = args[3];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					// The scale change goes through the target's PlayerHealthBuild;
					// setHealthScaleBase stores the value and updateHealthScale runs after it.
					final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
					
					final MessageBuild messageTarget = lang.getMessage("Command_LifeEssence_Scale_Health_Set_Success_Target");
					
					if (!sender.equals(target)) {
						
						// The sender is confirmed only when scaling another player's health. Its
						// message gets the name and the clamped scale under 'Player' and
						// 'Scale_Health'.
						final MessageBuild messageSender = lang.getMessage("Command_LifeEssence_Scale_Health_Success_Sender");
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						placeholders.put("Player", target.getName());
						placeholders.put("Scale_Health", String.valueOf(scaleHealth));
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					targetHealthBuild.setHealthScaleBase(scaleHealth);
					targetHealthBuild.updateHealthScale();
					
					messageTarget.sendMessage(target, "Scale_Health", String.valueOf(scaleHealth));
					
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else if (commandManager.isCommandAlias(scaleHealthType, "LifeEssence_Scale_Health_Reset")) {
					
					// Scale reset takes no value, so, as with max-health reset, the console needs
					// three elements and args[2] holds the target name.
					if (!(SenderUtil.isPlayer(sender)) && args.length < 3) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					Player target;
					
					if (args.length > 2) {
						
						final String textTarget = args[2];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
					
					final MessageBuild messageTarget = lang.getMessage("Command_LifeEssence_Scale_Health_Reset_Success_Target");
					
					if (!sender.equals(target)) {
						
						final MessageBuild messageSender = lang.getMessage("Command_LifeEssence_Scale_Health_Reset_Success_Sender");
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						placeholders.put("Player", target.getName());
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					// The scale base is reset first and updateHealthScale is then called,
					// mirroring the set path's write-then-update order.
					targetHealthBuild.resetHealthScaleBase();
					targetHealthBuild.updateHealthScale();
					
					messageTarget.sendMessage(target);
					
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else {
					
					// Any other scale mode word gets the general Scale Health usage line and
					// returns false.
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Scale_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Scale_Health");
					
					message.sendMessage(sender, "tooltip_scale_health", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Regen_Health")) {
				
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Regen_Health")) {
					
					final String permission =  commandManager.getCommandPermission("LifeEssence_Regen_Health");
					final MessageBuild message = lang.getMessage("Permission_Lack");

					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// The Regen branch uses the same layout as Max Health: a mode alias in args[1],
				// and for set, add or remove an amount in args[2] and an optional name in args[3].
				if (args.length < 2) {
					
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Regen_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Regen_Health");
					
					message.sendMessage(sender, "tooltip_health_regen", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				final String maxHealthType = args[1];
				
				int typeID;
				
				// Codes follow the max-health branch: 1 for set, 2 for add, 3 for remove, 4 for
				// reset, and -1 for unmatched words.
				if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Regen_Health_Set")) typeID = 1;
				else if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Regen_Health_Add")) typeID = 2;
				else if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Regen_Health_Rem")) typeID = 3;
				else if (commandManager.isCommandAlias(maxHealthType, "LifeEssence_Regen_Health_Reset")) typeID = 4;
				else typeID = -1;
				
				if (typeID >= 1 && typeID <= 3) {
					
					if (!(SenderUtil.isPlayer(sender)) && args.length < 4) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					// Without an amount, the mode-specific usage line is sent with the tooltip
					// under a key chosen per mode, and the call returns true.
					if (args.length < 3) {
						
						final String placeholder;
						final String tooltip;
						final MessageBuild message;
						
						if (typeID == 1) {
							
							placeholder = "tooltip_health_regen_set";
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Regen_Health_Set"));
							message = lang.getMessage("Argument_LifeEssence_Regen_Health_Set");
							
						} else if (typeID == 2) {
							
							placeholder = "tooltip_health_regen_add";
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Regen_Health_Add"));
							message = lang.getMessage("Argument_LifeEssence_Regen_Health_Add");
							
						} else if (typeID == 3) {
							
							placeholder = "tooltip_health_regen_rem";
							tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Regen_Health_Rem"));
							message = lang.getMessage("Argument_LifeEssence_Regen_Health_Rem");
							
						} else return false;
						
						message.sendMessage(sender, placeholder, tooltip);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					final String textRegenHealth = args[2];
					
					// A non-numeric amount ends here with Argument_Invalid_Value before
					// parseDouble runs.
					if (!MathUtil.isNumber(textRegenHealth)) {
						
						final MessageBuild message = lang.getMessage("Argument_Invalid_Value");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return true;
					}
					
					double regenHealth = MathUtil.parseDouble(textRegenHealth);
					Player target;
					
					if (args.length > 3) {
						
						final String textTarget = args[3];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
					
					final MessageBuild messageTarget;
					double finalRegenHealth;
					
					// Regeneration floors at 0. Add and remove start from getHealthRegenBase, the
					// stored base, rather than from the total used for display in Stats. Example:
					// from a base of 1.5, removing 2 gives -0.5, which is stored as 0, and adding
					// 2 gives 3.5.
					if (typeID == 1) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Regen_Health_Set_Success_Target");
						
						finalRegenHealth = MathUtil.limitDouble(regenHealth, 0, regenHealth);
						
					} else if (typeID == 2) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Regen_Health_Add_Success_Target");
						
						finalRegenHealth = targetHealthBuild.getHealthRegenBase() + regenHealth;
						finalRegenHealth = MathUtil.limitDouble(finalRegenHealth, 0, finalRegenHealth);
						
					} else if (typeID == 3) {
						
						messageTarget = lang.getMessage("Command_LifeEssence_Regen_Health_Rem_Success_Target");
						
						finalRegenHealth = targetHealthBuild.getHealthRegenBase() - regenHealth;
						finalRegenHealth = MathUtil.limitDouble(finalRegenHealth, 0, finalRegenHealth);
						
					} else return false;
					
					if (!sender.equals(target)) {
						
						final MessageBuild messageSender;
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						if (typeID == 1) messageSender = lang.getMessage("Command_LifeEssence_Regen_Health_Set_Success_Sender");
						else if (typeID == 2) messageSender = lang.getMessage("Command_LifeEssence_Regen_Health_Add_Success_Sender");
						else if (typeID == 3) messageSender = lang.getMessage("Command_LifeEssence_Regen_Health_Rem_Success_Sender");
						else return false;
						
						// The sender's message carries the target name and the typed amount under
						// 'Player' and 'Health_Regen'. The target message below uses the same
						// amount.
						placeholders.put("Player", target.getName());
						placeholders.put("Health_Regen", String.valueOf(regenHealth));
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					// The new regeneration base is stored before updateHealthRegen runs, so the
					// update works from the value just written.
					targetHealthBuild.setHealthRegenBase(finalRegenHealth);
					targetHealthBuild.updateHealthRegen();
					
					messageTarget.sendMessage(target, "Health_Regen", String.valueOf(regenHealth));
					
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else if (typeID == 4) {
					
					// Regen reset follows the other reset layouts: with no amount, args[2] is the
					// optional name, and a console sender must supply it.
					if (!(SenderUtil.isPlayer(sender)) && args.length < 3) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Empty");
						
						message.sendMessage(sender);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
						
						return false;
					}
					
					Player target;
					
					if (args.length > 2) {
						
						final String textTarget = args[2];
						
						target = PlayerUtil.getOnlinePlayer(textTarget);
						
					} else target = PlayerUtil.parse(sender);
					
					if (target == null) {
						
						final MessageBuild message = lang.getMessage("Player_Target_Offline");
						
						message.sendMessage(sender);
						
		    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
		    			
		    			return false;
		    		}
					
					final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
					final MessageBuild messageTarget = lang.getMessage("Command_LifeEssence_Regen_Health_Reset_Success_Target");
					
					if (!sender.equals(target)) {
						
						final MessageBuild messageSender = lang.getMessage("Command_LifeEssence_Regen_Health_Reset_Success_Sender");
						final HashMap<String, String> placeholders = new HashMap<String, String>();
						
						placeholders.put("Player", target.getName());
						
						messageSender.sendMessage(sender, placeholders);
						
						SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					}
					
					// The regeneration base is reset first and updateHealthRegen then applies it,
					// before the target is messaged.
					targetHealthBuild.resetHealthRegenBase();
					targetHealthBuild.updateHealthRegen();
					
					messageTarget.sendMessage(target);
					
					SenderUtil.playSound(target, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
					
					return true;
					
				} else {
					
					// Unmatched regen mode words get the general Regen Health usage line and
					// return false.
					final String tooltip = TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Regen_Health"));
					final MessageBuild message = lang.getMessage("Argument_LifeEssence_Regen_Health");
					
					message.sendMessage(sender, "tooltip_health_regen", tooltip);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Stats")) {
				
				if (!commandManager.hasCommandPermission(sender, "LifeEssence_Stats")) {
					
					final String permission = commandManager.getCommandPermission("LifeEssence_Stats");
					final MessageBuild message = lang.getMessage("Permission_Lack");
					
					message.sendMessage(sender, "permission", permission);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// Stats shows the sender's own figures when no name is given. A console sender
				// must name a player, as in the other branches.
				Player target;
				
				if (!(SenderUtil.isPlayer(sender)) && args.length < 2) {
					
					final MessageBuild message = lang.getMessage("Player_Target_Empty");
					
					message.sendMessage(sender);
					
					SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
					
					return false;
				}
				
				// Naming any player, even oneself, additionally needs LifeEssence_Stats_Other.
				// That permission is checked before the name is looked up, so a sender without it
				// learns nothing about whether the player is online.
				if (args.length > 1) {
					
					final String textTarget = args[1];
					
					if (!commandManager.hasCommandPermission(sender, "LifeEssence_Stats_Other")) {
						
						final String permission = commandManager.getCommandPermission("LifeEssence_Stats_Other");
						final MessageBuild message = lang.getMessage("Permission_Lack");
						
						message.sendMessage(sender, "permission", permission);

						SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
								
						return false;
						
					} else target = PlayerUtil.getOnlinePlayer(textTarget);
					
				} else target = PlayerUtil.parse(sender);
				
				if (target == null) {
					
					final MessageBuild message = lang.getMessage("Player_Target_Offline");
					
					message.sendMessage(sender);
					
	    			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
	    			
	    			return false;
	    		}
					
				// Health, max health and scale come from the Bukkit player, while regeneration
				// comes from PlayerHealthBuild.getHealthRegen. Each is rounded to two decimals for
				// display.
				final PlayerHealthBuild targetHealthBuild = playerHealthManager.getPlayerHealthBuild(target);
				
				final String name = target.getName();
				final int regenPeriod = mainConfig.getHealthRegenPeriod();
				final double health = MathUtil.roundNumber(target.getHealth(), 2);
				final double maxHealth = MathUtil.roundNumber(target.getMaxHealth(), 2);
				final double healthScale = MathUtil.roundNumber(target.getHealthScale(), 2);
				final double healthRegen = MathUtil.roundNumber(targetHealthBuild.getHealthRegen(), 2);
				// The rate divides the already rounded regeneration amount by the configured
				// regeneration period and multiplies by 20. With regen 1.0 and a period of 40 this
				// gives 0.5; a regen of 0 gives 0.
				final double healthRegenRate = MathUtil.roundNumber(((healthRegen / regenPeriod) * 20), 2);
				// isScaled is Bukkit's flag for whether the player's health display is scaled. It
				// is shown as the text true or false.
				final boolean isScaled = target.isHealthScaled();
				
				// A single language message shows all figures; its placeholders use lower-case
				// keys, unlike the capitalised keys of the change messages.
				final MessageBuild message = lang.getMessage("Command_LifeEssence_Stats_Success");
				final HashMap<String, String> placeholders = new HashMap<String, String>();
				
				placeholders.put("player_name", name);
				placeholders.put("health", String.valueOf(health));
				placeholders.put("max_health", String.valueOf(maxHealth));
				placeholders.put("health_scale", String.valueOf(healthScale));
				placeholders.put("health_regen", String.valueOf(healthRegen));
				placeholders.put("health_regen_rate", String.valueOf(healthRegenRate));
				placeholders.put("is_scaled", String.valueOf(isScaled));
				
				message.sendMessage(sender, placeholders);
				
				SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
				
				return true;
				
			} else if (commandManager.isCommandAlias(subCommand, "LifeEssence_Help")) {
				
				// The arguments go through TextUtil.pressList with 2 before sendHelp, which reads
				// the first element of the result as the page number.
				String[] fullArgs = TextUtil.pressList(args, 2);
				
				return sendHelp(sender, command, label, fullArgs);
				
			} else {
				
				// A first argument that matches no configured alias gets Argument_Invalid and
				// returns false, so Bukkit also shows the usage text.
				final MessageBuild message = lang.getMessage("Argument_Invalid");
				
				message.sendMessage(sender);
				
				SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
				
				return false;
			}

		} else {
			
			// With no arguments, the same pressList step is applied to the empty array and the
			// result goes to sendHelp.
			String[] fullArgs = TextUtil.pressList(args, 2);
			
			return sendHelp(sender, command, label, fullArgs);
		}
	}

	/**
	 * Prints one page of the help listing. It requires LifeEssence_Help, and when given an empty
	 * array it only shows the help usage line and returns false.
	 */
	private final boolean sendHelp(CommandSender sender, Command command, String label, String[] args) {
		
		final CoreManager coreManager = plugin.getCoreManager();
		final CommandManager commandManager = coreManager.getCommandManager();
		final PluginInfoManager pluginPropertiesManager = coreManager.getPluginInfoManager();
		final LanguageManager lang = coreManager.getLanguageManager();
		
		// Help checks its own permission here, so both routes into sendHelp, the help alias and
		// the bare command, are guarded by it.
		if (!commandManager.hasCommandPermission(sender, "LifeEssence_Help")) {
			
			final String permission = commandManager.getCommandBuild("LifeEssence_Help").getPermission();
			final MessageBuild message = lang.getMessage("Permission_Lack");
			
			message.sendMessage(sender, "permission", permission);

			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
			
			return false;
		}
		
		if (args.length < 1) {
			
			final MessageBuild message = lang.getMessage("Argument_LifeEssence_Help");
			
			// Unlike the other usage prompts, the tooltip text here is passed as read from the
			// language file, without getJsonTooltip.
			message.sendMessage(sender, "tooltip_help", lang.getText("Tooltip_LifeEssence_Help"));
			
			SenderUtil.playSound(sender, SoundEnum.ENTITY_BLAZE_DEATH);
			
			return false;
		}
		
		final String textPage = args[0];
		
		// There are two pages. A numeric page is clamped into 1 to 2, so 0 or a negative number
		// shows page 1 and 5 shows page 2; text that is not a number leaves the page at 1.
		final int maxPage = 2;
		final HashMap<String, String> placeholders = new HashMap<String, String>();
		
		int page = 1;
		
		if (MathUtil.isNumber(textPage)) {
			
			page = MathUtil.parseInteger(textPage);
			page = MathUtil.limitInteger(page, 1, maxPage);
		}

		// The header, page line and command lines come from the language file and are filled from
		// the shared placeholder map below.
		String helpHeader = lang.getText("Help_Header");
		String helpPage = lang.getText("Help_Page");
		// Templates for the clickable previous and next arrows. Their brace fields are filled from
		// the map, and the results are then inserted into the header and page line.
		String previousTooltip = "||&6&l◀||ttp: {text_previous_page}||cmd: /{plugin} help {previous_page}||";
		String nextTooltip = "||&6&l▶||ttp: {text_next_page}||cmd: /{plugin} help {next_page}||";
		String command_Help = lang.getText("Argument_LifeEssence_Help");
		String command_About = lang.getText("Argument_LifeEssence_About");
		String command_Reload = lang.getText("Argument_LifeEssence_Reload");
		String command_Heal = lang.getText("Argument_LifeEssence_Heal");
		String command_Health = lang.getText("Argument_LifeEssence_Health");
		String command_Max_Health = lang.getText("Argument_LifeEssence_Max_Health");
		String command_Scale_Health = lang.getText("Argument_LifeEssence_Scale_Health");		
		String command_Stats = lang.getText("Argument_LifeEssence_Stats");

		placeholders.put("plugin", pluginPropertiesManager.getPluginResource().getName());
		placeholders.put("page", String.valueOf(page));
		placeholders.put("maxpage", String.valueOf(maxPage));
		// previous_page and next_page are page - 1 and page + 1 without bounds. Page 1 links to
		// help 0 and page 2 to help 3, which the clamp above turns back into pages 1 and 2.
		placeholders.put("previous_page", String.valueOf(page - 1));
		placeholders.put("next_page", String.valueOf(page + 1));
		placeholders.put("text_previous_page", lang.getText("Help_Previous_Page"));
		placeholders.put("text_next_page", lang.getText("Help_Next_Page"));
		// Each command line gets its tooltip converted by getJsonTooltip under its own key; a
		// language line that references a key missing from this map keeps its raw field.
		placeholders.put("tooltip_help", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Help")));
		placeholders.put("tooltip_about", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_About")));
		placeholders.put("tooltip_reload", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Reload")));
		placeholders.put("tooltip_heal", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Heal")));
		placeholders.put("tooltip_health", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Health")));
		placeholders.put("tooltip_max_health", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Max_Health")));
		placeholders.put("tooltip_scale_health", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Scale_Health")));
		placeholders.put("tooltip_stats", TextUtil.getJsonTooltip(lang.getText("Tooltip_LifeEssence_Stats")));

		// Two passes are needed. The arrows and command lines are resolved first; only then are
		// the finished arrows added as 'previous' and 'next', so the header and page line embed
		// them already filled in.
		previousTooltip = TextUtil.placeholder(placeholders, previousTooltip);
		nextTooltip = TextUtil.placeholder(placeholders, nextTooltip);
		
		command_Help = TextUtil.placeholder(placeholders, command_Help);
		command_About = TextUtil.placeholder(placeholders, command_About);
		command_Reload = TextUtil.placeholder(placeholders, command_Reload);
		command_Heal = TextUtil.placeholder(placeholders, command_Heal);
		command_Health = TextUtil.placeholder(placeholders, command_Health);
		command_Max_Health = TextUtil.placeholder(placeholders, command_Max_Health);
		command_Scale_Health = TextUtil.placeholder(placeholders, command_Scale_Health);
		command_Stats = TextUtil.placeholder(placeholders, command_Stats);
		
		placeholders.put("previous", previousTooltip);
		placeholders.put("next", nextTooltip);

		helpHeader = TextUtil.placeholder(placeholders, helpHeader);
		helpPage = TextUtil.placeholder(placeholders, helpPage);
		
		// An empty line separates the header from the page line, and the page line is repeated
		// after the command list, giving navigation at both ends.
		SenderUtil.sendMessage(sender, helpHeader);
		SenderUtil.sendMessage(sender, "");
		SenderUtil.sendMessage(sender, helpPage);
		
		// Page 1 lists help, stats, heal, health, max health and scale health; page 2 lists about
		// and reload. Because of the clamp, no other page value reaches this point.
		if (page == 1) {

			SenderUtil.sendMessage(sender, command_Help);
			SenderUtil.sendMessage(sender, command_Stats);
			SenderUtil.sendMessage(sender, command_Heal);
			SenderUtil.sendMessage(sender, command_Health);
			SenderUtil.sendMessage(sender, command_Max_Health);
			SenderUtil.sendMessage(sender, command_Scale_Health);
			
		} else if (page == 2) {
			
			SenderUtil.sendMessage(sender, command_About);
			SenderUtil.sendMessage(sender, command_Reload);
			
		}
		
		// The success sound plays before the closing page line is sent; the method returns true
		// for any page shown.
		SenderUtil.playSound(sender, SoundEnum.ENTITY_EXPERIENCE_ORB_PICKUP);
		SenderUtil.sendMessage(sender, helpPage);
		
		return true;	
	}

}
