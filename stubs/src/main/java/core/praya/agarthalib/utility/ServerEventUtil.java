// Stand-in for AgarthaLib, the maker's helper library (not served): events of the server.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class ServerEventUtil {

	private ServerEventUtil() {
	}

	public static void callEvent(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	public static void registerEvent(JavaPlugin plugin, Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, plugin);
	}
}
