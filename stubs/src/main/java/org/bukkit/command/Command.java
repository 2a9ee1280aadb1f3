// Stand-in for Bukkit's Command (the Bukkit API is not served).
package org.bukkit.command;

public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
