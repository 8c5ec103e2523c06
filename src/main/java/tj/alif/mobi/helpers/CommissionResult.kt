/*
 * Carries the display strings for one commission calculation; each starts as "0.0" except
 * commType, which starts as "%".
 */
package tj.alif.mobi.helpers

data class CommissionResult(
	var commissionAmount: String = "0.0",
	var totalAmount: String = "0.0",
	var totalAmountWithoutCurrency: String = "0.0",
	var commWithoutSign: String = "0.0",
	var commType: String = "%",
	var additional: String = "0.0",
	var totalCommission: String = "0.0"
)
