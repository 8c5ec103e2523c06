package tj.alif.mobi.showqr;

/**
 * Component entry point that fills the injected fields of QrScannerUzFragment.
 */
public interface QrScannerUzFragment_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link QrScannerUzFragment}.
   */
  void injectQrScannerUzFragment(QrScannerUzFragment qrScannerUzFragment);
}
