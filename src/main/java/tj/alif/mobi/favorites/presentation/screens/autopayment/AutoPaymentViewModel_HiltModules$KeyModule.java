/*
 * Returns the fully qualified AutoPaymentViewModel class name as a fixed string key.
 */
package tj.alif.mobi.favorites.presentation.screens.autopayment;

public final class AutoPaymentViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.screens.autopayment.AutoPaymentViewModel";
  }
}
