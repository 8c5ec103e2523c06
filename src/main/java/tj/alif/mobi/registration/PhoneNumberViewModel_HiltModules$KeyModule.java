/*
 * Returns the fully qualified PhoneNumberViewModel class name as a constant string.
 */
package tj.alif.mobi.registration;

public final class PhoneNumberViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.registration.PhoneNumberViewModel";
	}
}
