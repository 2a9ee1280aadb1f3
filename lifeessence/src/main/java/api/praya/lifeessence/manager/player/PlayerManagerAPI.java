/*
 * Groups the player-related APIs; it builds one PlayerHealthManagerAPI in its constructor with the
 * same plugin and returns that same object on every call.
 */
package api.praya.lifeessence.manager.player;

import com.torvovan.lifeessence.handler.api.ManagerAPI;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

public class PlayerManagerAPI extends ManagerAPI {
	
	private final PlayerHealthManagerAPI playerHealthManagerAPI;
	
	public PlayerManagerAPI(LifeEssencePlugin plugin) {
		super(plugin);
		this.playerHealthManagerAPI = new PlayerHealthManagerAPI(plugin);
	}
	
	public final PlayerHealthManagerAPI getPlayerHealthManagerAPI() {
		return this.playerHealthManagerAPI;
	}
}
