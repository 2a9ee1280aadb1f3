// Stand-in for MVdWPlaceholderAPI (not served): what answers a registered placeholder.
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {

	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
