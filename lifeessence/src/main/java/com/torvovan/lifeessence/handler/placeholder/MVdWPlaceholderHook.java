/*
 * Answers one placeholder of MVdW's PlaceholderAPI. It asks the plugin's placeholder manager for
 * the value of the event's player and placeholder. register must be called before the replacer
 * receives any request. The hook keeps no state beyond the plugin and the placeholder name.
 */
package com.torvovan.lifeessence.handler.placeholder;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class MVdWPlaceholderHook implements PlaceholderReplacer {
	
	private final LifeEssencePlugin plugin;
	private final String placeholder;
	
	public MVdWPlaceholderHook(LifeEssencePlugin plugin, String placeholder) {
		this.plugin = plugin;
		this.placeholder = placeholder;
	}
	
	public final void register() {
		// Registers this instance as the replacer for the placeholder name given at construction.
		PlaceholderAPI.registerPlaceholder(this.plugin, this.placeholder, this);
	}
	
	@Override
	public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
		return this.plugin.getCoreManager().getPlaceholderManager().getPlaceholderValue(event.getPlayer(), event.getPlaceholder());
	}
}
