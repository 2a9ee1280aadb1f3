// Stand-in for AgarthaLib, the maker's helper library (not served): a plug-in's properties as its plugin.yml gives them, with no company.
package core.praya.agarthalib.builder.plugin;

public class PluginPropertiesResourceBuild {

	private final String name, author, website, type, version;

	public PluginPropertiesResourceBuild(String name, String author, String website, String type, String version) {
		this.name = name;
		this.author = author;
		this.website = website;
		this.type = type;
		this.version = version;
	}

	public final String getName() {
		return this.name;
	}

	public final String getAuthor() {
		return this.author;
	}

	public final String getWebsite() {
		return this.website;
	}

	public final String getType() {
		return this.type;
	}

	public final String getVersion() {
		return this.version;
	}

	public final String getCompany() {
		return null;
	}
}
