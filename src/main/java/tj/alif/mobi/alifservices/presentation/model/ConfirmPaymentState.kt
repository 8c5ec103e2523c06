/*
 * Same fields as ConfirmPayTrancheState plus an openWeb flag; every field defaults to false or
 * empty.
 */
package tj.alif.mobi.alifservices.presentation.model

data class ConfirmPaymentState(
    val isLoading: Boolean = false,
    val default: Boolean = false,
    val error: String = "",
    val url: String = "",
    val success: Boolean = false,
    val openWeb: Boolean = false,
)
