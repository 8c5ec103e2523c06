/*
 * UI state for the success page; only tracks loading.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.successpage

data class SuccessPageState(
    val isLoading: Boolean = false
)
