/*
 * Returns the fully qualified name of PaymentInfoViewModel as a fixed string.
 */
package tj.alif.paymentmethods.presentation.viewmodels;

public final class PaymentInfoViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel";
  }
}
