/*
 * Sealed set of actions a presentation layer receives, so a `when` over it can cover every case
 * without an else branch. Actions without parameters are singleton objects, while the data classes
 * carry inputs such as card data, amount strings, payment models and JSON parameters.
 */
package tj.alif.mobi.bml.presentation.action

import android.content.Context
import org.json.JSONObject
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData

sealed interface MainIntent {

    object Pay : MainIntent

    object OpenMyId : MainIntent

    object CloseIntent : MainIntent

    object UpdateCardBalance : MainIntent

    object OpenAddCard : MainIntent

    object NavigateInstallment : MainIntent

    data class OpenPaymentResult(val paymentConfirmData : List<PaymentConfirmData>) : MainIntent

    /**
     * Card, billing payload and confirm model may each be null, while amount and storeId are plain
     * strings.
     */
    data class OpenCondition(
        val cardData: CardData?,
        val amount: String,
        val noBillingPayload: NoBillingPayload?,
        val confirmModel: PaymentConfirmModel?,
        val storeId: String
    ) : MainIntent
    data class Payment(val context: Context) : MainIntent

    data class ChangePaymentMethod(
        val paymentMethod: CardData,
        val index: Int,
        val context: Context
    ) : MainIntent

    data class AmountChanged(val amount: String, val context: Context) : MainIntent

    data class UpdateProfile(val params: JSONObject) : MainIntent
}
