// Stand-in for AgarthaLib, the maker's helper library (not served): a command's aliases and permission.
package core.praya.agarthalib.builder.command;

import java.util.List;

public class CommandBuild {

	private final List<String> aliases;
	private final String permission;

	public CommandBuild(List<String> aliases, String permission) {
		this.aliases = aliases;
		this.permission = permission;
	}

	public final List<String> getAliases() {
		return this.aliases;
	}

	public final String getPermission() {
		return this.permission;
	}
}
