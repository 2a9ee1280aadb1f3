// Stand-in for AgarthaLib, the maker's helper library (not served): sorting.
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SortUtil {

	private SortUtil() {
	}

	public static List<String> toArray(Collection<String> texts) {
		final List<String> sorted = new ArrayList<>(texts);
		Collections.sort(sorted);
		return sorted;
	}
}
