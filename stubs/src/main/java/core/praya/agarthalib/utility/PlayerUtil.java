// Stand-in for AgarthaLib, the maker's helper library (not served): player helpers.
package core.praya.agarthalib.utility;

import api.praya.agarthalib.builder.event.PlayerHealthMaxChangeEvent;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class PlayerUtil {

	private static final double VANILLA_MAX_HEALTH = 20;

	private PlayerUtil() {
	}

	public static Player getOnlinePlayer(String name) {
		return Bukkit.getPlayer(name);
	}

	public static Player getOnlinePlayer(UUID uniqueId) {
		return Bukkit.getPlayer(uniqueId);
	}

	public static Collection<Player> getOnlinePlayers() {
		return Bukkit.getOnlinePlayers();
	}

	public static Player parse(CommandSender sender) {
		return sender instanceof Player ? (Player) sender : null;
	}

	public static void setHealth(Player player, double health) {
		player.setHealth(MathUtil.limitDouble(health, 0, player.getMaxHealth()));
	}

	// The max health starts at the vanilla one; listeners of the event make it what it is to be
	public static void setMaxHealth(Player player) {
		final PlayerHealthMaxChangeEvent event = new PlayerHealthMaxChangeEvent(player, VANILLA_MAX_HEALTH);
		ServerEventUtil.callEvent(event);
		if (!event.isCancelled()) {
			player.setMaxHealth(event.getMaxHealth());
		}
	}

	public static void setHealthScale(Player player, double healthScale) {
		player.setHealthScale(healthScale);
	}

	public static void resetHealthScale(Player player) {
		player.setHealthScaled(false);
	}
}
