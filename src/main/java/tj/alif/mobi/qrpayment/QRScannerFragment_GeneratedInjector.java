/*
 * Declares one void method that takes the QRScannerFragment to inject.
 */
package tj.alif.mobi.qrpayment;

public interface QRScannerFragment_GeneratedInjector {
  void injectQRScannerFragment(QRScannerFragment qRScannerFragment);
}
