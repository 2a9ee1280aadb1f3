// Stand-in for AgarthaLib, the maker's helper library (not served): the sounds LifeEssence plays.
package core.praya.agarthalib.enums.branch;

public enum SoundEnum {

	ENTITY_BLAZE_DEATH, ENTITY_EXPERIENCE_ORB_PICKUP;
}
