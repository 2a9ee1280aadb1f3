// Stand-in for Bukkit's YamlConfiguration (the Bukkit API is not served): YAML parsed by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public void loadFromString(String contents) {
		final Object root = new Yaml().load(contents);
		if (root instanceof Map) {
			this.putAll((Map<?, ?>) root);
		}
	}

	// As in Bukkit, a file that can't be read gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		final YamlConfiguration config = new YamlConfiguration();
		try {
			config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (IOException exception) {
			System.err.println("Cannot load " + file + ": " + exception);
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) throws IOException {
		final YamlConfiguration config = new YamlConfiguration();
		try (InputStream input = stream) {
			config.loadFromString(new String(input.readAllBytes(), StandardCharsets.UTF_8));
		}
		return config;
	}
}
