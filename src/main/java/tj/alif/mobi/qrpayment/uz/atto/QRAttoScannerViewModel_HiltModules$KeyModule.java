/*
 * Returns the fully qualified QRAttoScannerViewModel class name as a constant string.
 */
package tj.alif.mobi.qrpayment.uz.atto;

public final class QRAttoScannerViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.qrpayment.uz.atto.QRAttoScannerViewModel";
	}
}
