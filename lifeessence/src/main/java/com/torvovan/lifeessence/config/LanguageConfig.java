/*
 * Builds one LanguageBuild per language file, keyed by the file name without ".yml", from the
 * paths the data manager lists under "Path_File_Language". Before each key's texts become a
 * MessageBuild, they pass through the placeholder manager's replacePlaceholders. The messages
 * therefore carry the placeholder values known when setup runs. Lookups ignore case and fall back
 * to the locale named in ConfigManager. When neither is found, getMessageByLocale gives an empty
 * MessageBuild.
 */
package com.torvovan.lifeessence.config;

import com.torvovan.lifeessence.handler.plugin.ConfigModule;
import com.torvovan.lifeessence.manager.plugin.CoreManager;
import com.torvovan.lifeessence.manager.plugin.PlaceholderManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.builder.main.LanguageBuild;
import core.praya.agarthalib.builder.message.MessageBuild;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class LanguageConfig extends ConfigModule {
	
	/**
	 * Keyed by locale, for example "en" for the file language/en.yml.
	 */
	private final HashMap<String, LanguageBuild> mapLanguage = new HashMap<String, LanguageBuild>();
	
	public LanguageConfig(LifeEssencePlugin plugin) {
		super(plugin);
		this.setup();
	}
	
	public final Collection<String> getLocaleIds() {
		return this.mapLanguage.keySet();
	}
	
	public final Collection<LanguageBuild> getLanguageBuilds() {
		return this.mapLanguage.values();
	}
	
	public final LanguageBuild getLanguage(String id) {
		return getIgnoreCase(this.mapLanguage, id);
	}
	
	/*
	 * The language of the locale, else the one the config names
	 */
	public final LanguageBuild getDefaultLanguage(String id) {
		final LanguageBuild language = this.getLanguage(id);
		
		// There is only one fallback step: if the configured locale is also missing, this returns
		// null.
		return language != null ? language : this.getLanguage(ConfigManager.getInstance().getLocale());
	}
	
	/**
	 * id is a locale and key is a top-level key of that locale's file.
	 */
	public final MessageBuild getMessageByLocale(String id, String key) {
		final LanguageBuild language = this.getDefaultLanguage(id);
		
		return language != null ? language.getMessage(key) : new MessageBuild();
	}
	
	/*
	 * Each language file is named by its locale, its texts filled with the placeholders of the placeholder config
	 */
	@Override
	public final void setup() {
		final CoreManager coreManager = this.plugin.getCoreManager();
		final PlaceholderManager placeholderManager = coreManager.getPlaceholderManager();
		
		this.mapLanguage.clear();
		
		for (String path : coreManager.getDataManager().getDataListPath("Path_File_Language")) {
			final FileConfiguration config = this.loadFile(path);
			// Only a trailing ".yml" is removed: "en.yml" gives "en", while "en.yaml" keeps its
			// whole name.
			final String locale = new File(path).getName().replaceFirst("\\.yml$", "");
			// A fresh map for each file, so each language holds only the keys of its own file.
			final HashMap<String, MessageBuild> messages = new HashMap<String, MessageBuild>();
			
			for (String key : config.getKeys(false)) {
				messages.put(key, new MessageBuild(placeholderManager.replacePlaceholders(getTexts(config, key))));
			}
			
			this.mapLanguage.put(locale, new LanguageBuild(messages));
		}
	}
}
