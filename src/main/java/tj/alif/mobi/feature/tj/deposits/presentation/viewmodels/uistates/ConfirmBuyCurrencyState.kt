/*
 * Tracks the transfer-confirm step as three flags: whether it is loading, succeeded or failed.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

data class ConfirmBuyCurrencyState(
    val confirmTransferSuccess: Boolean = false,
    val confirmTransferError: String? = "",
    val confirmTransferLoading: Boolean = false,
)
