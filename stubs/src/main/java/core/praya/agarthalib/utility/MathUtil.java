// Stand-in for AgarthaLib, the maker's helper library (not served): number helpers.
package core.praya.agarthalib.utility;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtil {

	private MathUtil() {
	}

	public static boolean isNumber(String text) {
		return text != null && text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)");
	}

	public static double parseDouble(String text) {
		return Double.parseDouble(text);
	}

	public static int parseInteger(String text) {
		return (int) Double.parseDouble(text);
	}

	public static double limitDouble(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	public static int limitInteger(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double roundNumber(double value, int decimals) {
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}
}
