// Stand-in for Bukkit's ConfigurationSection (the Bukkit API is not served): values by dotted path, nested maps as
// sections.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	// Only the keys of this section: no caller asks for the deep ones
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(this.values.keySet());
	}

	private Object get(String path) {
		final int dot = path.indexOf('.');
		if (dot < 0) {
			return this.values.get(path);
		}
		final Object child = this.values.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	public void set(String path, Object value) {
		final int dot = path.indexOf('.');
		if (dot < 0) {
			// A null value is kept under its key here, so getKeys still lists it; Bukkit's set
			// removes the key when the value is null.
			this.values.put(path, value);
			return;
		}
		final String key = path.substring(0, dot);
		if (!(this.values.get(key) instanceof ConfigurationSection)) {
			this.values.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) this.values.get(key)).set(path.substring(dot + 1), value);
	}

	// Keys are taken whole here, as YAML gives them, dots and all
	protected void putAll(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			final Object value = entry.getValue();
			this.values.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
		}
	}

	private static ConfigurationSection section(Map<?, ?> map) {
		final ConfigurationSection section = new ConfigurationSection();
		section.putAll(map);
		return section;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		final Object value = this.get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		final Object value = this.get(path);
		return value == null || value instanceof ConfigurationSection ? null : String.valueOf(value);
	}

	public int getInt(String path) {
		final Object value = this.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		final Object value = this.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(this.get(path));
	}

	public boolean isList(String path) {
		return this.get(path) instanceof List;
	}

	public List<String> getStringList(String path) {
		final List<String> list = new ArrayList<>();
		if (this.isList(path)) {
			for (Object value : (List<?>) this.get(path)) {
				// Every element becomes text here, so a null gives "null" and a nested map its
				// text form; Bukkit keeps only strings and boxed primitives.
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
}
