/*
 * Returns the fully qualified SimPushViewModel class name as a constant string.
 */
package tj.alif.mobi.registration;

public final class SimPushViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.registration.SimPushViewModel";
	}
}
