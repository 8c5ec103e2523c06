/*
 * Payment status request state: loading and success flags plus error text.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

data class PaymentStatusState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
)
