/*
 * Returns the full PaymentResultViewModel class name as a string key.
 */
package tj.alif.mobi.payment;

public final class PaymentResultViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.payment.PaymentResultViewModel";
  }
}
