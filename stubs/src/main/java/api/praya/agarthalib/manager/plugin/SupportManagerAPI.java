// Stand-in for AgarthaLib, the maker's helper library (not served): which supported plug-ins are enabled on the server.
package api.praya.agarthalib.manager.plugin;

import org.bukkit.Bukkit;

public class SupportManagerAPI {

	public boolean isSupportPlaceholderAPI() {
		return Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
	}

	public boolean isSupportMVdWPlaceholder() {
		return Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI");
	}
}
