/*
 * Holds the loading, error and success outcome of confirming a payment, with error defaulting to
 * empty.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

data class ConfirmPaymentState(
    val isLoading: Boolean = false,
    val error: String = "",
    private val url: String = "",
    val success: Boolean = false
)
