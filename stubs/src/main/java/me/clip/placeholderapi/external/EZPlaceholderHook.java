// Stand-in for PlaceholderAPI (not served): a hook answers the placeholders %<identifier>_...% once it is hooked.
package me.clip.placeholderapi.external;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class EZPlaceholderHook {

	private static final Map<String, EZPlaceholderHook> hooks = new HashMap<>();

	private final String identifier;

	public EZPlaceholderHook(JavaPlugin plugin, String identifier) {
		this.identifier = identifier.toLowerCase();
	}

	public boolean hook() {
		return hooks.putIfAbsent(this.identifier, this) == null;
	}

	public abstract String onPlaceholderRequest(Player player, String identifier);
}
