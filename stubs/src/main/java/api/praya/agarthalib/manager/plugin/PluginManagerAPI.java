// Stand-in for AgarthaLib, the maker's helper library (not served): its plug-in API.
package api.praya.agarthalib.manager.plugin;

public class PluginManagerAPI {

	private final SupportManagerAPI supportManager = new SupportManagerAPI();

	public SupportManagerAPI getSupportManager() {
		return this.supportManager;
	}
}
