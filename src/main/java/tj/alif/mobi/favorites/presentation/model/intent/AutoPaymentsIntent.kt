/*
 * Closed set of actions an auto-payments screen can send: objects carry no payload, and data
 * classes carry an id, payment data or a navigation target.
 */
package tj.alif.mobi.favorites.presentation.model.intent

import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

sealed class AutoPaymentsIntent {
    object Init : AutoPaymentsIntent()
    object OnResetMessage : AutoPaymentsIntent()
    data class NavigateTo(val intent: AutoPaymentNavIntent) : AutoPaymentsIntent()
    /**
     * The private type defaults to "autoPayment" and still counts in equals, hashCode and
     * toString.
     */
    data class OpenAutoPaymentDetail(private val type: String = "autoPayment", val data: AutoPaymentUiData) : AutoPaymentsIntent()
    data class DeleteAutoPayment(val id: Int) : AutoPaymentsIntent()
}
