/*
 * Declares the single injection method for a PaymentResultFragment instance.
 */
package tj.alif.mobi.payment;

public interface PaymentResultFragment_GeneratedInjector {
  void injectPaymentResultFragment(PaymentResultFragment paymentResultFragment);
}
