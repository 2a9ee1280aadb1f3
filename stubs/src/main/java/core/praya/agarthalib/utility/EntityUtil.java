// Stand-in for AgarthaLib, the maker's helper library (not served): entity helpers.
package core.praya.agarthalib.utility;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class EntityUtil {

	private EntityUtil() {
	}

	public static boolean isPlayer(Entity entity) {
		return entity instanceof Player;
	}
}
