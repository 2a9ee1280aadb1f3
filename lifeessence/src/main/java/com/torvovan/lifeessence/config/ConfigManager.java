/*
 * Holds the plugin's main settings as one lazily built instance, kept in an in-memory YAML tree
 * under fixed Configuration.<Section>.<Key> paths. On the first getInstance call, the holder class
 * builds the instance and calls setup. Setup finds the config path through the plugin's
 * DataManager and writes the bundled default to disk if the file is absent. It then copies the
 * recognised keys from the bundled resource first and from the disk file second. The typed getters
 * only read that merged tree, so where both sources set a key, the disk file's value is the one
 * returned.
 */
package com.torvovan.lifeessence.config;

import com.torvovan.lifeessence.handler.plugin.ConfigModule;
import com.torvovan.lifeessence.manager.plugin.CoreManager;
import com.torvovan.lifeessence.manager.plugin.DataManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.FileUtil;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager extends ConfigModule {
	
	/**
	 * Starts empty and has no defaults, so a getter whose path neither source supplied gets
	 * Bukkit's empty default: null for strings, false for booleans, 0 or 0.0 for numbers.
	 */
	private final FileConfiguration config = new YamlConfiguration();
	
	/**
	 * Private, so the holder below makes the only instance; this constructor does not call setup,
	 * the holder does.
	 */
	private ConfigManager(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Initialization-on-demand holder: the JVM runs this static block once, on the first read of
	 * instance, and class initialisation makes concurrent first callers wait for it instead of
	 * building a second instance.
	 */
	private static class InstanceHolder {
		private static final ConfigManager instance;
		static {
			// Looks up the already loaded plugin, and setup then reaches through it to the core
			// and data managers, so getInstance must not be called before those exist.
			LifeEssencePlugin plugin = JavaPlugin.getPlugin(LifeEssencePlugin.class);
			instance = new ConfigManager(plugin);
			instance.setup();
		}
	}

	public static final ConfigManager getInstance() {
		return InstanceHolder.instance;
	}
	
	/*
	 * General
	 */
	public final String getVersion() {
		return config.getString("Configuration.General.Version");
	}
	public final String getLocale() {
		return config.getString("Configuration.General.Locale");
	}
	public final boolean getMetricsMessage() {
		return config.getBoolean("Configuration.Metrics.Message");
	}
	public final boolean getHookMessage() {
		return config.getBoolean("Configuration.Hook.Message");
	}
	public final String getTooltip() {
		return config.getString("Configuration.Utility.Tooltip");
	}
	public final String getCurrency() {
		return config.getString("Configuration.Utility.Currency");
	}
	public final double getEffectRange() {
		return config.getDouble("Configuration.Effect.Range");
	}
	public final int getListContent() {
		return config.getInt("Configuration.List.Content");
	}
	public final double getMaxHealthDefaultValue() {
		return config.getDouble("Configuration.Max_Health.Default_Value");
	}
	public final boolean isHealthScaleDefaultActivate() {
		return config.getBoolean("Configuration.Health_Scale.Default_Activate");
	}
	public final double getHealthScaleDefaultValue() {
		return config.getDouble("Configuration.Health_Scale.Default_Value");
	}
	public final double getHealthRegenDefaultValue() {
		return config.getDouble("Configuration.Health_Regen.Default_Value");
	}
	public final int getHealthRegenPeriod() {
		return config.getInt("Configuration.Health_Regen.Period");
	}
	
	@Override
	public final void setup() {
		
		// The file's relative path is not fixed here; it is read from DataManager under the
		// Path_File_Config key.
		final CoreManager coreManager = this.plugin.getCoreManager();
		final DataManager dataManager = coreManager.getDataManager();
		final String pathFile = dataManager.getPath("Path_File_Config");
		
		final File file = FileUtil.getFile(this.plugin, pathFile);
		
		// Writing the bundled copy only when the file is absent keeps a user's edited file, and it
		// guarantees that a file exists for the two loads below.
		if (!file.exists()) {
			FileUtil.saveResource(this.plugin, pathFile);
		}
		
		final FileConfiguration configurationResource = FileUtil.getFileConfigurationResource(this.plugin, pathFile);
		final FileConfiguration configurationFile = FileUtil.getFileConfiguration(file);
		
		// Order matters: the resource is copied first and the disk file second, so file values
		// overwrite defaults while keys the file omits keep the resource value. For example, a
		// resource Health_Regen Period of 20 and a file Period of 40 leave 40; with no Period in
		// the file, 20 remains. Nothing is cleared first, so running setup again only overlays the
		// values already held.
		copyValues(config, configurationResource);
		copyValues(config, configurationFile);
	}
	
	/**
	 * Walks source by hand instead of copying it whole, matching each level case-insensitively and
	 * writing each known key to its fixed path in config. Each value is read with the getter for
	 * its type, so a file entry such as config, effect, range: 5 lands as the double 5.0 at
	 * Configuration.Effect.Range. Sections and keys not listed here are skipped.
	 */
	private final void copyValues(FileConfiguration config, FileConfiguration source) {
		for (String key : source.getKeys(false)) {
			// Both spellings feed the same target paths, so if a file has both, whichever is
			// visited later wins for any key they share.
			if (key.equalsIgnoreCase("Configuration") || key.equalsIgnoreCase("Config")) {
				final ConfigurationSection dataSection = source.getConfigurationSection(key);
				for (String data : dataSection.getKeys(false)) {
					if (data.equalsIgnoreCase("General")) {
						final ConfigurationSection generalDataSection = dataSection.getConfigurationSection(data);
						for (String generalData : generalDataSection.getKeys(false)) {
							if (generalData.equalsIgnoreCase("Version")) {
								final String path = "Configuration.General.Version";
								final String generalVersion = generalDataSection.getString(generalData);
								config.set(path, generalVersion);
							} else if (generalData.equalsIgnoreCase("Locale")) {
								final String path = "Configuration.General.Locale";
								final String generalLocale = generalDataSection.getString(generalData);
								config.set(path, generalLocale);
							}
						}
					} else if (data.equalsIgnoreCase("Metrics")) {
						final ConfigurationSection metricsDataSection = dataSection.getConfigurationSection(data);
						for (String metricsData : metricsDataSection.getKeys(false)) {
							if (metricsData.equalsIgnoreCase("Message")) {
								final String path = "Configuration.Metrics.Message";
								final boolean metricsMessage = metricsDataSection.getBoolean(metricsData);
								config.set(path, metricsMessage);
							}
						}
					} else if (data.equalsIgnoreCase("Hook")) {
						final ConfigurationSection hookDataSection = dataSection.getConfigurationSection(data);
						for (String hookData : hookDataSection.getKeys(false)) {
							if (hookData.equalsIgnoreCase("Message")) {
								final String path = "Configuration.Hook.Message";
								final boolean hookMessage = hookDataSection.getBoolean(hookData);
								config.set(path, hookMessage);
							}
						}
					} else if (data.equalsIgnoreCase("Utility")) {
						final ConfigurationSection utilityDataSection = dataSection.getConfigurationSection(data);
						for (String utilityData : utilityDataSection.getKeys(false)) {
							if (utilityData.equalsIgnoreCase("Tooltip")) {
								final String path = "Configuration.Utility.Tooltip";
								final String utilityTooltip = utilityDataSection.getString(utilityData);
								config.set(path, utilityTooltip);
							} else if (utilityData.equalsIgnoreCase("Currency")) {
								final String path = "Configuration.Utility.Currency";
								final String utilityCurrency = utilityDataSection.getString(utilityData);
								config.set(path, utilityCurrency);
							}
						}
					} else if (data.equalsIgnoreCase("Effect")) {
						final ConfigurationSection effectDataSection = dataSection.getConfigurationSection(data);
						for (String effectData : effectDataSection.getKeys(false)) {
							if (effectData.equalsIgnoreCase("Range")) {
								final String path = "Configuration.Effect.Range";
								final double effectRange = effectDataSection.getDouble(effectData);
								config.set(path, effectRange);
							}
						}
					} else if (data.equalsIgnoreCase("List")) {
						final ConfigurationSection listDataSection = dataSection.getConfigurationSection(data);
						for (String listData : listDataSection.getKeys(false)) {
							if (listData.equalsIgnoreCase("Content")) {
								final String path = "Configuration.List.Content";
								// getInt yields 0 when the entry is not a number, so a bad Content
								// value still overwrites an earlier value with 0; the same holds
								// for Health_Regen Period below.
								final int listContent = listDataSection.getInt(listData);
								config.set(path, listContent);
							}
						}
					} else if (data.equalsIgnoreCase("Max_Health")) {
						final ConfigurationSection maxHealthDataSection = dataSection.getConfigurationSection(data);
						for (String maxHealthData : maxHealthDataSection.getKeys(false)) {
							if (maxHealthData.equalsIgnoreCase("Default_Value")) {
								final String path = "Configuration.Max_Health.Default_Value";
								final double maxHealthDefaultValue = maxHealthDataSection.getDouble(maxHealthData);
								config.set(path, maxHealthDefaultValue);
							}
						}
					} else if (data.equalsIgnoreCase("Health_Scale")) {
						final ConfigurationSection healthScaleDataSection = dataSection.getConfigurationSection(data);
						for (String healthScaleData : healthScaleDataSection.getKeys(false)) {
							if (healthScaleData.equalsIgnoreCase("Default_Activate")) {
								final String path = "Configuration.Health_Scale.Default_Activate";
								final boolean healthScaleDefaultActivate = healthScaleDataSection.getBoolean(healthScaleData);
								config.set(path, healthScaleDefaultActivate);
							} else if (healthScaleData.equalsIgnoreCase("Default_Value")) {
								final String path = "Configuration.Health_Scale.Default_Value";
								final double healthScaleDefaultValue = healthScaleDataSection.getDouble(healthScaleData);
								config.set(path, healthScaleDefaultValue);
							}
						}
					} else if (data.equalsIgnoreCase("Health_Regen")) {
						final ConfigurationSection healthRegenDataSection = dataSection.getConfigurationSection(data);
						for (String healthRegenData : healthRegenDataSection.getKeys(false)) {
							if (healthRegenData.equalsIgnoreCase("Default_Value")) {
								final String path = "Configuration.Health_Regen.Default_Value";
								final double healthRegenDefaultValue = healthRegenDataSection.getDouble(healthRegenData);
								config.set(path, healthRegenDefaultValue);
							} else if (healthRegenData.equalsIgnoreCase("Period")) {
								final String path = "Configuration.Health_Regen.Period";
								final int healthRegenPeriod = healthRegenDataSection.getInt(healthRegenData);
								config.set(path, healthRegenPeriod);
							}
						}
					}
				}
			}
		}
	}
}
