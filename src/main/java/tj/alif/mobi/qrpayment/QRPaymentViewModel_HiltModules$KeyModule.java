/*
 * Returns the fully qualified QRPaymentViewModel class name as a constant string.
 */
package tj.alif.mobi.qrpayment;

public final class QRPaymentViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.qrpayment.QRPaymentViewModel";
	}
}
