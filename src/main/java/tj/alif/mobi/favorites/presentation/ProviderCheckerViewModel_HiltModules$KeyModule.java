/*
 * Returns the fully qualified ProviderCheckerViewModel class name as a string key.
 */
package tj.alif.mobi.favorites.presentation;

public final class ProviderCheckerViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.ProviderCheckerViewModel";
  }
}
