/*
 * Declares one void method that takes the QRAttoScannerFragment to inject.
 */
package tj.alif.mobi.qrpayment.uz.atto;

public interface QRAttoScannerFragment_GeneratedInjector {
  void injectQRAttoScannerFragment(QRAttoScannerFragment qRAttoScannerFragment);
}
