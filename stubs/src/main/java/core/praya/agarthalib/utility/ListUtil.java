// Stand-in for AgarthaLib, the maker's helper library (not served): list helpers.
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class ListUtil {

	private ListUtil() {
	}

	public static List<String> convertStringToList(String text, String divider) {
		return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(divider), -1)));
	}
}
