/*
 * Resolves localized messages by locale and key through a LanguageConfig built in the constructor,
 * and every lookup ends in getMessageByLocale. The entity and sender variants use the locale a
 * Player reports through the Bridge player API. Any other target, or null, falls back to the
 * locale from ConfigManager. Results are unwrapped into a single string or a list of lines, and an
 * empty string or empty list is returned when no message is found.
 */
package com.torvovan.lifeessence.manager.plugin;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.builder.main.LanguageBuild;
import core.praya.agarthalib.builder.message.MessageBuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.config.ConfigManager;
import com.torvovan.lifeessence.config.LanguageConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class LanguageManager extends AbstractManager {

	private final LanguageConfig languageConfig;

	protected LanguageManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.languageConfig = new LanguageConfig(plugin);
	}

	public final LanguageConfig getLanguageConfig() {
		return this.languageConfig;
	}

	public final Collection<String> getLocaleIds() {
		return this.getLanguageConfig().getLocaleIds();
	}

	public final Collection<LanguageBuild> getLanguageBuilds() {
		return this.getLanguageConfig().getLanguageBuilds();
	}

	public final LanguageBuild getLanguage(String id) {
		return this.getLanguageConfig().getLanguage(id);
	}

	public final LanguageBuild getDefaultLanguage(String id) {
		return this.getLanguageConfig().getDefaultLanguage(id);
	}

	public final boolean hasLanguage(String id) {
		final LanguageBuild language = this.getLanguage(id);

		return language != null;
	}

	/**
	 * Only a Player carries its own locale; a non-player entity or a null entity uses the
	 * configured locale through getListText.
	 */
	public final List<String> getListTextForEntity(LivingEntity entity, String key) {
		if (entity != null) {
			if (entity instanceof Player) {
				final Player player = (Player) entity;
				final String locale = Bridge.getBridgePlayer().getLocale(player);
				return this.getListTextByLocale(locale, key);
			}
		}
		return this.getListText(key);
	}

	/**
	 * A console or command-block sender is not a Player, so it gets lines in the configured
	 * locale.
	 */
	public final List<String> getListTextForSender(CommandSender sender, String key) {
		if (sender != null) {
			if (sender instanceof Player) {
				final Player player = (Player) sender;
				final String locale = Bridge.getBridgePlayer().getLocale(player);
				return this.getListTextByLocale(locale, key);
			}
		}
		return this.getListText(key);
	}

	public final List<String> getListText(String key) {
		// The locale is read from the ConfigManager singleton on every call rather than cached in
		// this manager.
		final ConfigManager mainConfig = ConfigManager.getInstance();
		final String locale = mainConfig.getLocale();

		return this.getListTextByLocale(locale, key);
	}

	public final List<String> getListTextByLocale(String id, String key) {
		final MessageBuild message = this.getMessageByLocale(id, key);

		// A missing message gives a new empty list, so a caller looping over the lines sends
		// nothing.
		return message != null ? message.getListText() : new ArrayList<>();
	}

	/**
	 * Uses the same locale choice as getListTextForEntity but returns a single string; for
	 * example, a zombie gets the text in the configured locale.
	 */
	public final String getTextForEntity(LivingEntity entity, String key) {
		if (entity != null) {
			if (entity instanceof Player) {
				final Player player = (Player) entity;
				final String locale = Bridge.getBridgePlayer().getLocale(player);
				return this.getText(locale, key);
			}
		}
		return this.getText(key);
	}

	public final String getTextForSender(CommandSender sender, String key) {
		if (sender != null) {
			if (sender instanceof Player) {
				final Player player = (Player) sender;
				final String locale = Bridge.getBridgePlayer().getLocale(player);
				return this.getText(locale, key);
			}
		}
		return this.getText(key);
	}

	public final String getText(String key) {
		final ConfigManager mainConfig = ConfigManager.getInstance();
		final String locale = mainConfig.getLocale();

		return this.getText(locale, key);
	}

	public final String getText(String id, String key) {
		final MessageBuild message = this.getMessageByLocale(id, key);

		// An unknown locale or key yields an empty string, not null.
		return message != null ? message.getText() : "";
	}

	/**
	 * Returns the MessageBuild itself, which can be null when the key has no message. The text
	 * methods replace null with empty values, but this method does not.
	 */
	public final MessageBuild getMessageForEntity(LivingEntity entity, String key) {
		if (entity != null) {
			if (entity instanceof Player) {
				final Player player = (Player) entity;
				final String locale = Bridge.getBridgePlayer().getLocale(player);
				return this.getMessageByLocale(locale, key);
			}
		}
		return this.getMessage(key);
	}

	public final MessageBuild getMessageForSender(CommandSender sender, String key) {
		if (sender != null) {
			if (sender instanceof Player) {
				final Player player = (Player) sender;
				final String locale = Bridge.getBridgePlayer().getLocale(player);
				return this.getMessageByLocale(locale, key);
			}
		}
		return this.getMessage(key);
	}

	public final MessageBuild getMessage(String key) {
		final ConfigManager mainConfig = ConfigManager.getInstance();
		final String locale = mainConfig.getLocale();

		return this.getMessageByLocale(locale, key);
	}

	/**
	 * Every other getter in this class ends here, so a change to how messages are resolved belongs
	 * in this one call.
	 */
	public final MessageBuild getMessageByLocale(String id, String key) {
		return this.getLanguageConfig().getMessageByLocale(id, key);
	}
}
