/*
 * Declares one void method that takes the NoBillingPaymentFragment to inject.
 */
package tj.alif.mobi.qrpayment.uz;

public interface NoBillingPaymentFragment_GeneratedInjector {
  void injectNoBillingPaymentFragment(NoBillingPaymentFragment noBillingPaymentFragment);
}
