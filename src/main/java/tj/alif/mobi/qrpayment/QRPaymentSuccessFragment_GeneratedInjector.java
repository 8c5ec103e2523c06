/*
 * Declares one void method that takes the QRPaymentSuccessFragment to inject.
 */
package tj.alif.mobi.qrpayment;

public interface QRPaymentSuccessFragment_GeneratedInjector {
  void injectQRPaymentSuccessFragment(QRPaymentSuccessFragment qRPaymentSuccessFragment);
}
