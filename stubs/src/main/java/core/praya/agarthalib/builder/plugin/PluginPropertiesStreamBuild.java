// Stand-in for AgarthaLib, the maker's helper library (not served): what the maker's plug-in properties server answers. That server is not reached here, so this is its refusal:
// not activated, and no name, author, company, website, developers, types or bans.
package core.praya.agarthalib.builder.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginPropertiesStreamBuild {

	public final boolean isActivated() {
		return false;
	}

	public final String getName() {
		return null;
	}

	public final String getAuthor() {
		return null;
	}

	public final String getCompany() {
		return null;
	}

	public final String getWebsite() {
		return null;
	}

	public final List<String> getDevelopers() {
		return new ArrayList<>();
	}

	public final Map<String, PluginTypePropertiesBuild> getTypeProperties() {
		return new HashMap<>();
	}

	public final Map<String, PluginBannedPropertiesBuild> getBannedProperties() {
		return new HashMap<>();
	}
}
