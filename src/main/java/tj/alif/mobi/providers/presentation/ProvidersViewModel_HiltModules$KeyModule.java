/*
 * Returns the fully qualified ProvidersViewModel class name as a constant string.
 */
package tj.alif.mobi.providers.presentation;

public final class ProvidersViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.providers.presentation.ProvidersViewModel";
	}
}
