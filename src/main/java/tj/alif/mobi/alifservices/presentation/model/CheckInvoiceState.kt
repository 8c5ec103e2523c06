/*
 * Immutable invoice-check state holding loading and success flags plus informational text.
 */
package tj.alif.mobi.alifservices.presentation.model

data class CheckInvoiceState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val infoText: String = "",
)
