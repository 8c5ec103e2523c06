/*
 * Declares the single method that injects members into a PaymentFragment.
 */
package tj.alif.mobi.payment;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
