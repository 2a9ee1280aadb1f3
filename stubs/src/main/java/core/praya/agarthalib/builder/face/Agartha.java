// Stand-in for AgarthaLib, the maker's helper library (not served): what a plug-in built on it tells of itself.
package core.praya.agarthalib.builder.face;

import java.util.List;

public interface Agartha {

	String getPluginType();

	String getPluginVersion();

	String getPluginPlaceholder();

	String getPluginWebsite();

	String getPluginLatest();

	List<String> getPluginDevelopers();
}
