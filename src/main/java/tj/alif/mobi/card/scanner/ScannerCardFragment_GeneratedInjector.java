/*
 * Declares the one method that supplies dependencies to a ScannerCardFragment.
 */
package tj.alif.mobi.card.scanner;

public interface ScannerCardFragment_GeneratedInjector {
  void injectScannerCardFragment(ScannerCardFragment scannerCardFragment);
}
