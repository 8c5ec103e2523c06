/*
 * Returns the fully qualified ChooseRegionViewModel class name as a constant string.
 */
package tj.alif.mobi.registration;

public final class ChooseRegionViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.registration.ChooseRegionViewModel";
	}
}
