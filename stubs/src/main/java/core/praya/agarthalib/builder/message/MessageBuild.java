// Stand-in for AgarthaLib, the maker's helper library (not served): a message of one or more lines, sent with its {placeholders} filled in.
package core.praya.agarthalib.builder.message;

import core.praya.agarthalib.utility.SenderUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class MessageBuild {

	private final List<String> listText;

	public MessageBuild() {
		this(new ArrayList<>());
	}

	public MessageBuild(List<String> listText) {
		this.listText = listText;
	}

	public final String getText() {
		return String.join("\n", this.listText);
	}

	public final List<String> getListText() {
		return new ArrayList<>(this.listText);
	}

	public final void sendMessage(CommandSender sender) {
		this.sendMessage(sender, new HashMap<>());
	}

	public final void sendMessage(CommandSender sender, String key, String value) {
		final Map<String, String> placeholders = new HashMap<>();
		placeholders.put(key, value);
		this.sendMessage(sender, placeholders);
	}

	public final void sendMessage(CommandSender sender, Map<String, String> placeholders) {
		for (String text : this.listText) {
			SenderUtil.sendMessage(sender, TextUtil.placeholder(placeholders, text));
		}
	}
}
