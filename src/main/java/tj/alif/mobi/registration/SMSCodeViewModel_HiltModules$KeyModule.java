/*
 * Returns the fully qualified SMSCodeViewModel class name as a constant string.
 */
package tj.alif.mobi.registration;

public final class SMSCodeViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.registration.SMSCodeViewModel";
	}
}
