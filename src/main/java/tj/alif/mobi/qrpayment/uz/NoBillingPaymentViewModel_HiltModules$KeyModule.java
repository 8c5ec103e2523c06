/*
 * Returns the fully qualified NoBillingPaymentViewModel class name as a constant string.
 */
package tj.alif.mobi.qrpayment.uz;

public final class NoBillingPaymentViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "tj.alif.mobi.qrpayment.uz.NoBillingPaymentViewModel";
	}
}
