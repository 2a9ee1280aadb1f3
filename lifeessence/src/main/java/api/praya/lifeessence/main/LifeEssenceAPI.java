/*
 * Entry point that exposes a single PlayerManagerAPI bound to the running LifeEssencePlugin.
 */
package api.praya.lifeessence.main;

import api.praya.lifeessence.manager.player.PlayerManagerAPI;

import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import org.bukkit.plugin.java.JavaPlugin;

public class LifeEssenceAPI {
	
	private final PlayerManagerAPI playerManagerAPI;

	private LifeEssenceAPI(LifeEssencePlugin plugin) {
		this.playerManagerAPI = new PlayerManagerAPI(plugin);
	}
	
	/**
	 * Holder class whose static initializer runs on the first getInstance call, looking up the
	 * plugin and building the one instance at that moment.
	 */
	private static class LifeEssenceAPIHelper {
		
		private static final LifeEssenceAPI instance;
		
		static {
			LifeEssencePlugin plugin = JavaPlugin.getProvidingPlugin(LifeEssencePlugin.class);
			instance = new LifeEssenceAPI(plugin);
		}
	}
	
	public static final LifeEssenceAPI getInstance() {
		return LifeEssenceAPIHelper.instance;
	}
	
	// API
	
	public final PlayerManagerAPI getPlayerManagerAPI() {
		return this.playerManagerAPI;
	}
}
