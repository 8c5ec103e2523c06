/*
 * Returns the fully qualified QRScannerViewModel class name as a constant string.
 */
package tj.alif.mobi.qrpayment;

public final class QRScannerViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.qrpayment.QRScannerViewModel";
	}
}
