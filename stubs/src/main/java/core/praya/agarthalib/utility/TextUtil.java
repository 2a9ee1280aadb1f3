// Stand-in for AgarthaLib, the maker's helper library (not served): text helpers.
package core.praya.agarthalib.utility;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextUtil {

	private TextUtil() {
	}

	// Fills each {key} of the text with its value, whatever the case of the key
	public static String placeholder(Map<String, String> placeholders, String text) {
		String result = text;
		for (Map.Entry<String, String> entry : placeholders.entrySet()) {
			final Pattern pattern = Pattern.compile("\\{" + Pattern.quote(entry.getKey()) + "\\}", Pattern.CASE_INSENSITIVE);
			result = pattern.matcher(result).replaceAll(Matcher.quoteReplacement(String.valueOf(entry.getValue())));
		}
		return result;
	}

	// The text made safe to stand in a JSON tooltip
	public static String getJsonTooltip(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
	}

	// The elements from the n-th one on
	public static String[] pressList(String[] list, int n) {
		return Arrays.copyOfRange(list, Math.min(Math.max(n - 1, 0), list.length), list.length);
	}

	public static String convertListToString(List<String> list, String divider) {
		return String.join(divider, list);
	}
}
