/*
 * Returns the fully qualified BuyCurrencyViewModel class name as a fixed string key.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels;

public final class BuyCurrencyViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel";
  }
}
