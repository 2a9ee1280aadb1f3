// Stand-in for AgarthaLib, the maker's helper library (not served): the server.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;

public final class ServerUtil {

	private ServerUtil() {
	}

	public static String getIP() {
		return Bukkit.getIp();
	}
}
