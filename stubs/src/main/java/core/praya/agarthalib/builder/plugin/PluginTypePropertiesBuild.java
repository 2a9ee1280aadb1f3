// Stand-in for AgarthaLib, the maker's helper library (not served): one type of a plug-in as the properties server describes it (it describes none here).
package core.praya.agarthalib.builder.plugin;

import java.util.List;

public interface PluginTypePropertiesBuild {

	String getVersion();

	String getWebsite();

	List<String> getAnnouncement();

	List<String> getChangelog();
}
