/*
 * Serves a placeholder of the clip PlaceholderAPI through EZPlaceholderHook by passing the player
 * and identifier straight to the plugin's placeholder manager. It only answers requests; nothing
 * here registers it.
 */
package com.torvovan.lifeessence.handler.placeholder;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderAPIHook extends EZPlaceholderHook {
	
	private final LifeEssencePlugin plugin;
	
	public PlaceholderAPIHook(LifeEssencePlugin plugin, String placeholder) {
		super(plugin, placeholder);
		this.plugin = plugin;
	}
	
	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		return this.plugin.getCoreManager().getPlaceholderManager().getPlaceholderValue(player, identifier);
	}
}
