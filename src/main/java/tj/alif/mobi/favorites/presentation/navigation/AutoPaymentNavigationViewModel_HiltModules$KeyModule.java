/*
 * Returns the fully qualified AutoPaymentNavigationViewModel class name as a fixed string key.
 */
package tj.alif.mobi.favorites.presentation.navigation;

public final class AutoPaymentNavigationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavigationViewModel";
  }
}
