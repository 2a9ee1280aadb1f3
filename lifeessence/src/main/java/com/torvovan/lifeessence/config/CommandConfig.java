/*
 * Loads the command file at the data manager's "Path_File_Command" path and keeps one
 * CommandBuild, holding aliases and a permission, for each top-level key. loadFile copies the file
 * from the jar when it is missing. The constructor runs setup once, and each later setup call
 * rebuilds the map from scratch. Lookups by id ignore case.
 */
package com.torvovan.lifeessence.config;

import com.torvovan.lifeessence.handler.plugin.ConfigModule;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.builder.command.CommandBuild;

import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class CommandConfig extends ConfigModule {
	
	/**
	 * Keyed by each top-level key exactly as written. getCommandBuild matches keys ignoring case
	 * and returns null when none matches.
	 */
	private final HashMap<String, CommandBuild> mapCommand = new HashMap<String, CommandBuild>();
	
	public CommandConfig(LifeEssencePlugin plugin) {
		super(plugin);
		this.setup();
	}
	
	public final Collection<String> getCommandIds() {
		return this.mapCommand.keySet();
	}
	
	public final Collection<CommandBuild> getCommandBuilds() {
		return this.mapCommand.values();
	}
	
	public final CommandBuild getCommandBuild(String id) {
		return getIgnoreCase(this.mapCommand, id);
	}
	
	@Override
	public final void setup() {
		final String path = this.plugin.getCoreManager().getDataManager().getPath("Path_File_Command");
		final FileConfiguration config = this.loadFile(path);
		
		// Cleared first so that ids removed from the file disappear on reload instead of keeping
		// their old builds.
		this.mapCommand.clear();
		
		for (String id : config.getKeys(false)) {
			final ConfigurationSection commandSection = config.getConfigurationSection(id);
			// Each command section is read for its "Aliases" string list and its "Permission"
			// string.
			final CommandBuild commandBuild = new CommandBuild(commandSection.getStringList("Aliases"), commandSection.getString("Permission"));
			
			this.mapCommand.put(id, commandBuild);
		}
	}
}
