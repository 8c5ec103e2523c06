/*
 * Returns the fully qualified SalomStatusViewModel class name, used as a string key.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits;

public final class SalomStatusViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.alifservices.presentation.screens.credits.SalomStatusViewModel";
  }
}
