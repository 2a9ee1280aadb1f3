// Stand-in for AgarthaLib, the maker's helper library (not served): what differs between server versions, here a player's locale.
package core.praya.agarthalib.bridge.unity;

import org.bukkit.entity.Player;

public final class Bridge {

	public static final class BridgePlayer {

		public String getLocale(Player player) {
			return player.getLocale();
		}
	}

	private static final BridgePlayer bridgePlayer = new BridgePlayer();

	private Bridge() {
	}

	public static BridgePlayer getBridgePlayer() {
		return bridgePlayer;
	}
}
