// Stand-in for MVdWPlaceholderAPI (not served): one placeholder asked for one player.
package be.maximvdw.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderReplaceEvent {

	private final Player player;
	private final String placeholder;

	public PlaceholderReplaceEvent(Player player, String placeholder) {
		this.player = player;
		this.placeholder = placeholder;
	}

	public Player getPlayer() {
		return this.player;
	}

	public String getPlaceholder() {
		return this.placeholder;
	}
}
