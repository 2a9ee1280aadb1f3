// Stand-in for MVdWPlaceholderAPI (not served): the placeholders registered by plug-ins.
package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public final class PlaceholderAPI {

	private static final Map<String, PlaceholderReplacer> replacers = new HashMap<>();

	private PlaceholderAPI() {
	}

	public static boolean registerPlaceholder(JavaPlugin plugin, String placeholder, PlaceholderReplacer replacer) {
		return replacers.putIfAbsent(placeholder.toLowerCase(), replacer) == null;
	}
}
