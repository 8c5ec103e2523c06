/*
 * Returns the fully qualified PinAndTouchIdViewModel class name as a constant string.
 */
package tj.alif.mobi.registration;

public final class PinAndTouchIdViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.registration.PinAndTouchIdViewModel";
	}
}
