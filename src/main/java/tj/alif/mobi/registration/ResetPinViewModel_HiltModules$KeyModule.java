/*
 * Returns the fully qualified ResetPinViewModel class name as a constant string.
 */
package tj.alif.mobi.registration;

public final class ResetPinViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.registration.ResetPinViewModel";
	}
}
