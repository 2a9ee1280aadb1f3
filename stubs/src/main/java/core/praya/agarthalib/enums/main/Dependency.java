// Stand-in for AgarthaLib, the maker's helper library (not served): the kinds of dependency a plugin.yml names (depend, softdepend).
package core.praya.agarthalib.enums.main;

public enum Dependency {

	HARD_DEPENDENCY, SOFT_DEPENDENCY;
}
