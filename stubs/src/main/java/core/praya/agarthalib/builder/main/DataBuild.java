// Stand-in for AgarthaLib, the maker's helper library (not served): one entry of a plug-in's data paths, a path or a list of them.
package core.praya.agarthalib.builder.main;

import java.util.ArrayList;
import java.util.List;

public class DataBuild {

	private final List<String> listPath;

	public DataBuild(List<String> listPath) {
		this.listPath = listPath;
	}

	public final String getPath() {
		return this.listPath.isEmpty() ? "" : this.listPath.get(0);
	}

	public final List<String> getListPath() {
		return new ArrayList<>(this.listPath);
	}
}
