/*
 * Reads plugin metadata from two sources set up in the constructor: a resource built from the
 * plugin's own type and version, and a stream of published properties. Getters pass through to the
 * stream, and per-type lookups fall back to the resource when the stream has no entry for that
 * type. check compares the two sources and disables the plugin through its loader when it is
 * deactivated or its name or author differs, sending a localized message first. Deprecated members
 * cover announcements, changelogs and server bans keyed by reason.
 */
package com.torvovan.lifeessence.manager.plugin;

import core.praya.agarthalib.builder.plugin.PluginBannedPropertiesBuild;
import core.praya.agarthalib.builder.plugin.PluginPropertiesBuild;
import core.praya.agarthalib.builder.plugin.PluginPropertiesResourceBuild;
import core.praya.agarthalib.builder.plugin.PluginPropertiesStreamBuild;
import core.praya.agarthalib.builder.plugin.PluginTypePropertiesBuild;
import core.praya.agarthalib.utility.ServerUtil;
import core.praya.agarthalib.utility.SortUtil;
import core.praya.agarthalib.utility.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class PluginInfoManager extends AbstractManager {

	/**
	 * Describes this build from the plugin's reported type and version. It supplies the fallback
	 * version and website and is the reference for the name and author checks.
	 */
	private final PluginPropertiesResourceBuild pluginResource;
	private final PluginPropertiesStreamBuild pluginStream;

	public PluginInfoManager(LifeEssencePlugin plugin) {
		super(plugin);

		this.pluginResource = PluginPropertiesBuild.getPluginPropertiesResource(
				plugin, plugin.getPluginType(), plugin.getPluginVersion());
		this.pluginStream = PluginPropertiesBuild.getPluginPropertiesStream(plugin);
	}

	public final PluginPropertiesResourceBuild getPluginResource() {
		return this.pluginResource;
	}

	public final PluginPropertiesStreamBuild getPluginStream() {
		return this.pluginStream;
	}

	public final boolean isActivated() {
		return this.getPluginStream().isActivated();
	}

	public final String getName() {
		return this.getPluginStream().getName();
	}

	public final String getCompany() {
		return this.getPluginStream().getCompany();
	}

	public final String getAuthor() {
		return this.getPluginStream().getAuthor();
	}

	public final String getWebsite() {
		return this.getPluginStream().getWebsite();
	}

	public final List<String> getDevelopers() {
		return this.getPluginStream().getDevelopers();
	}

	/**
	 * Takes the type keys from the stream as a list, which getTypeProperties then scans.
	 */
	public final List<String> getTypeNames() {
		final Set<String> typeNames = this.getPluginStream().getTypeProperties().keySet();

		return SortUtil.toArray(typeNames);
	}

	/**
	 * Matches the type without regard to case, so "premium" finds an entry stored as "Premium". A
	 * null type or no match returns null.
	 */
	public final PluginTypePropertiesBuild getTypeProperties(String type) {
		if (type != null) {
			for (String key : this.getTypeNames()) {
				if (key.equalsIgnoreCase(type)) {
					return this.getPluginStream().getTypeProperties().get(key);
				}
			}
		}
		return null;
	}

	public final boolean isTypeExists(String type) {
		final PluginTypePropertiesBuild typeProperties = this.getTypeProperties(type);

		return typeProperties != null;
	}

	/**
	 * Compares, ignoring case, against the version for this plugin's own type. When the stream has
	 * no entry for that type, the resource's version is used instead.
	 */
	public final boolean isLatestVersion() {
		final String type = plugin.getPluginType();
		final String versionLatest = this.getLatestVersion(type);
		final String versionCurrent = plugin.getPluginVersion();

		return versionLatest.equalsIgnoreCase(versionCurrent);
	}

	/**
	 * Prefers the stream entry for the type and falls back to the resource only when no entry
	 * matches.
	 */
	public final String getLatestVersion(String type) {
		final PluginTypePropertiesBuild typeProperties = this.getTypeProperties(type);

		return typeProperties != null ? typeProperties.getVersion() : this.getPluginResource().getVersion();
	}

	public final String getLatestWebsite(String type) {
		final PluginTypePropertiesBuild typeProperties = this.getTypeProperties(type);

		return typeProperties != null ? typeProperties.getWebsite() : this.getPluginResource().getWebsite();
	}

	@Deprecated
	public final String getVersionForType(String type) {
		return this.getLatestVersion(type);
	}

	@Deprecated
	public final List<String> getAnnouncement(String type) {
		final PluginTypePropertiesBuild typeProperties = this.getTypeProperties(type);
		return typeProperties != null ? typeProperties.getAnnouncement() : new ArrayList<String>();
	}

	@Deprecated
	public final List<String> getChangelog(String type) {
		final PluginTypePropertiesBuild typeProperties = this.getTypeProperties(type);
		return typeProperties != null ? typeProperties.getChangelog() : new ArrayList<String>();
	}

	@Deprecated
	public final List<String> getBannedReasons() {
		final Set<String> reasons = this.getPluginStream().getBannedProperties().keySet();

		return SortUtil.toArray(reasons);
	}

	@Deprecated
	public final boolean isBannedReason(String reason) {
		final PluginBannedPropertiesBuild bannedProperties = this.getBannedPropertiesByReason(reason);

		return bannedProperties != null;
	}

	@Deprecated
	public final PluginBannedPropertiesBuild getBannedPropertiesByReason(String reason) {
		Set<String> propertiesReasons = this.getPluginStream().getBannedProperties().keySet();
		for (String propertiesReason : propertiesReasons) {
			if (propertiesReason.equalsIgnoreCase(reason)) {
				return this.getPluginStream().getBannedProperties().get(propertiesReason);
			}
		}
		return null;
	}

	// Disables the plugin when it is deactivated or its name or author differ from the bundled resource
	public final void check() {
		final CoreManager coreManager = plugin.getCoreManager();
		final LanguageManager lang = coreManager.getLanguageManager();

		// Deactivation is checked first and each branch returns after shutdown, so at most one
		// message is sent per call.
		if (!this.isActivated()) {
			String message = lang.getText("Plugin_Deactivated");

			this.shutdownWithMessage(message);
			return;
		}
		if (!this.isNameMatching() || !this.isAuthorMatching()) {
			String message = lang.getText("Plugin_Information_Not_Match");

			this.shutdownWithMessage(message);
			return;
		}
	}

	/**
	 * A null name from the stream counts as matching, so only a name that is present and different
	 * triggers shutdown; case is ignored.
	 */
	private final boolean isNameMatching() {
		return this.getName() != null ? this.getName().equalsIgnoreCase(this.getPluginResource().getName()) : true;
	}

	/**
	 * Applies the same rule as isNameMatching to the author.
	 */
	private final boolean isAuthorMatching() {
		return this.getAuthor() != null ? this.getAuthor().equalsIgnoreCase(this.getPluginResource().getAuthor())
				: true;
	}

	private final void shutdownWithMessage(String message) {
		// A null message is skipped, but the plugin is disabled in either case.
		if (message != null) {
			SystemUtil.sendMessage(message);
		}
		plugin.getPluginLoader().disablePlugin(plugin);
	}

	@Deprecated
	public final boolean isBanned() {
		// True when getBannedReason finds this server's IP in the server list of any reason.
		return this.getBannedReason() != null;
	}

	// Returns the first ban reason whose server list contains this server's IP
	@Deprecated
	public final String getBannedReason() {
		String ipServer = ServerUtil.getIP();

		// Reads the stream field directly instead of calling getPluginStream, and compares IPs
		// ignoring case.
		for (String reason : pluginStream.getBannedProperties().keySet()) {
			for (String ip : pluginStream.getBannedProperties().get(reason).getServers()) {
				if (ip.equalsIgnoreCase(ipServer)) {
					return reason;
				}
			}
		}
		return null;
	}
}
