// Stand-in for AgarthaLib, the maker's helper library (not served): a plug-in's properties, from its own plugin.yml (the resource) and from the maker's properties server (the stream).
package core.praya.agarthalib.builder.plugin;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginPropertiesBuild {

	private PluginPropertiesBuild() {
	}

	public static PluginPropertiesResourceBuild getPluginPropertiesResource(JavaPlugin plugin, String type, String version) {
		final PluginDescriptionFile description = plugin.getDescription();
		return new PluginPropertiesResourceBuild(description.getName(), String.join(", ", description.getAuthors()), description.getWebsite(), type, version);
	}

	// The maker's properties server is not reached from here: the answer is always that of a server that refuses
	public static PluginPropertiesStreamBuild getPluginPropertiesStream(JavaPlugin plugin) {
		return new PluginPropertiesStreamBuild();
	}
}
