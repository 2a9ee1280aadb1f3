// Stand-in for AgarthaLib, the maker's helper library (not served): the messages of one language by key; a key it lacks gives an empty message.
package core.praya.agarthalib.builder.main;

import core.praya.agarthalib.builder.message.MessageBuild;

import java.util.Map;

public class LanguageBuild {

	private final Map<String, MessageBuild> messages;

	public LanguageBuild(Map<String, MessageBuild> messages) {
		this.messages = messages;
	}

	public final MessageBuild getMessage(String key) {
		return this.messages.getOrDefault(key, new MessageBuild());
	}
}
