/*
 * Keeps a table of placeholder ids mapped to replacement values, read through a PlaceholderConfig
 * built in the constructor, and applies it to text. hookPlaceholderPlugins registers this plugin
 * with the PlaceholderAPI and MVdW placeholder systems when AgarthaLib reports that they are
 * supported. For a list, replacePlaceholders joins the lines, substitutes once and splits the
 * result again.
 */
package com.torvovan.lifeessence.manager.plugin;

import api.praya.agarthalib.main.AgarthaLibAPI;
import api.praya.agarthalib.manager.plugin.SupportManagerAPI;

import core.praya.agarthalib.utility.ListUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.handler.placeholder.MVdWPlaceholderHook;
import com.torvovan.lifeessence.handler.placeholder.PlaceholderAPIHook;
import com.torvovan.lifeessence.config.PlaceholderConfig;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class PlaceholderManager extends AbstractManager {

	private final PlaceholderConfig placeholderConfig;

	protected PlaceholderManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.placeholderConfig = new PlaceholderConfig(plugin);
	}

	public final PlaceholderConfig getPlaceholderConfig() {
		return this.placeholderConfig;
	}

	public final Collection<String> getPlaceholderIds() {
		return this.getPlaceholderConfig().getPlaceholderKeys();
	}

	/**
	 * Returns the value side of the table, while getPlaceholderIds returns the keys.
	 */
	public final Collection<String> getPlaceholderNames() {
		return this.getPlaceholderConfig().getPlaceholderValues();
	}

	public final String getPlaceholder(String id) {
		return this.getPlaceholderConfig().getPlaceholder(id);
	}

	public final HashMap<String, String> getPlaceholders() {
		return this.getPlaceholderConfig().getPlaceholders();
	}

	/**
	 * True only when the config holds a non-null value for the id.
	 */
	public final boolean hasPlaceholder(String id) {
		final String placeholder = this.getPlaceholder(id);

		return placeholder != null;
	}

	public final void hookPlaceholderPlugins() {
		final AgarthaLibAPI agarthaLibAPI = AgarthaLibAPI.getInstance();
		final SupportManagerAPI supportManagerAPI = agarthaLibAPI.getPluginManagerAPI().getSupportManager();
		final String placeholder = plugin.getPluginPlaceholder();

		// The two checks are independent, so when both placeholder plugins are supported this
		// plugin registers with both under the same identifier from getPluginPlaceholder.
		if (supportManagerAPI.isSupportPlaceholderAPI()) {
			new PlaceholderAPIHook(plugin, placeholder).hook();
		}
		if (supportManagerAPI.isSupportMVdWPlaceholder()) {
			new MVdWPlaceholderHook(plugin, placeholder).register();
		}
	}

	public final List<String> replacePlaceholders(List<String> list) {
		// Joining on a newline lets one substitution pass cover every line. A replacement value
		// that contains a newline comes back as extra lines after the split.
		final String divider = "\n";
		final String text = TextUtil.convertListToString(list, divider);

		return ListUtil.convertStringToList(this.replacePlaceholders(text), divider);
	}

	public final String replacePlaceholders(String text) {
		return TextUtil.placeholder(this.getPlaceholders(), text);
	}
	
	public final String getPlaceholderValue(Player player, String identifier) {
		return null;
	}
}
