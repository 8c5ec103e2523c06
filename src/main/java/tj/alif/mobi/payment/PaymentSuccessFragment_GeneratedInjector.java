/*
 * Declares one method that takes a PaymentSuccessFragment for member injection.
 */
package tj.alif.mobi.payment;

public interface PaymentSuccessFragment_GeneratedInjector {
  void injectPaymentSuccessFragment(PaymentSuccessFragment paymentSuccessFragment);
}
