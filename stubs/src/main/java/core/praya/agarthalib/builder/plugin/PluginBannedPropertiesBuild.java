// Stand-in for AgarthaLib, the maker's helper library (not served): one ban of the properties server, with its servers' addresses (it sends none here).
package core.praya.agarthalib.builder.plugin;

import java.util.List;

public interface PluginBannedPropertiesBuild {

	List<String> getServers();
}
