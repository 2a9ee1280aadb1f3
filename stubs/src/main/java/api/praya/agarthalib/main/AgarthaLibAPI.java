// Stand-in for AgarthaLib, the maker's helper library (not served): its API.
package api.praya.agarthalib.main;

import api.praya.agarthalib.manager.plugin.PluginManagerAPI;

public class AgarthaLibAPI {

	private static final AgarthaLibAPI instance = new AgarthaLibAPI();

	private final PluginManagerAPI pluginManagerAPI = new PluginManagerAPI();

	public static AgarthaLibAPI getInstance() {
		return instance;
	}

	public PluginManagerAPI getPluginManagerAPI() {
		return this.pluginManagerAPI;
	}
}
