/*
 * Returns the fully qualified CashBackDetailViewModel class name as a constant string key.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel;

public final class CashBackDetailViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashBackDetailViewModel";
  }
}
