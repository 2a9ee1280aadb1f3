// Stand-in for Bukkit's PluginDescriptionFile (the Bukkit API is not served): what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {

	private final YamlConfiguration yaml;

	/**
	 * Nothing is checked here, so a plugin.yml without name, main or version still loads; Bukkit
	 * rejects it with an InvalidDescriptionException.
	 */
	public PluginDescriptionFile(InputStream stream) throws IOException {
		this.yaml = YamlConfiguration.loadConfiguration(stream);
	}

	public String getName() {
		return this.yaml.getString("name");
	}

	public String getMain() {
		return this.yaml.getString("main");
	}

	public String getVersion() {
		return this.yaml.getString("version");
	}

	public String getWebsite() {
		return this.yaml.getString("website");
	}

	public List<String> getAuthors() {
		final List<String> authors = new ArrayList<>();
		if (this.yaml.getString("author") != null) {
			authors.add(this.yaml.getString("author"));
		}
		authors.addAll(this.yaml.getStringList("authors"));
		return authors;
	}

	public List<String> getDepend() {
		return this.yaml.getStringList("depend");
	}

	public List<String> getSoftDepend() {
		return this.yaml.getStringList("softdepend");
	}

	public Set<String> getCommands() {
		final ConfigurationSection commands = this.yaml.getConfigurationSection("commands");
		return commands != null ? commands.getKeys(false) : new TreeSet<>();
	}
}
