/*
 * Resource id of the qr_scanner_fragment layout, which QrScannerFragmentBinding inflates.
 */
package tj.alif.mobi.showqr;

public final class R$layout {
  public static final int qr_scanner_fragment=0x7f0d01bc;
}
