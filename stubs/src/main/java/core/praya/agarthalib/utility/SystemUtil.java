// Stand-in for AgarthaLib, the maker's helper library (not served): the server console.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;

public final class SystemUtil {

	private SystemUtil() {
	}

	public static void sendMessage(String message) {
		Bukkit.getConsoleSender().sendMessage(message);
	}
}
