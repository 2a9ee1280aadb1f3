// Stand-in for AgarthaLib, the maker's helper library (not served): sending to a player or the console. A part written ||text||ttp: tooltip||cmd: command|| is clickable in
// game; the stand-in server shows its text.
package core.praya.agarthalib.utility;

import core.praya.agarthalib.enums.branch.SoundEnum;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class SenderUtil {

	private SenderUtil() {
	}

	public static boolean isPlayer(CommandSender sender) {
		return sender instanceof Player;
	}

	public static void sendMessage(CommandSender sender, String message) {
		sender.sendMessage(message.replaceAll("\\|\\|([^|]*)(\\|\\|(ttp|cmd|url): ?[^|]*)*\\|\\|", "$1"));
	}

	// The stand-in server has no sound to play
	public static void playSound(CommandSender sender, SoundEnum sound) {
		return;
	}
}
