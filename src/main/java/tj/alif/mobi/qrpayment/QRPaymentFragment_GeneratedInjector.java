/*
 * Declares one void method that takes the QRPaymentFragment to inject.
 */
package tj.alif.mobi.qrpayment;

public interface QRPaymentFragment_GeneratedInjector {
  void injectQRPaymentFragment(QRPaymentFragment qRPaymentFragment);
}
