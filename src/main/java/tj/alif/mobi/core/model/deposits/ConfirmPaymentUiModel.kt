/*
 * Holds display strings for a payment confirmation; every field is optional and defaults to null.
 */
package tj.alif.mobi.core.model.deposits

data class ConfirmPaymentUiModel(
    val amountTopUp : String? = null,
    val accountTopUp : String? = null,
    val accountWithdrawal : String? = null,
    val amountWithdrawal : String? = null,
    val currencyRate : String? = null,
    val commission : String? = null
)
