/*
 * Tracks payment confirmation state: loading, error text, URL, success, and whether to open web.
 */
package tj.alif.mobi.core.model.payment

data class ConfirmPaymentState(
    val isLoading: Boolean = false,
    val default: Boolean = false,
    val error: String = "",
    val url: String = "",
    val success: Boolean = false,
    val openWeb: Boolean = false,
)
