/*
 * Lists, as a closed set, the events sent into the history view model, so a when over EventIntent
 * must handle every case. The cases cover loading data, opening dialogs, text field edits,
 * choosing a payment method, sending messages and creating favorites. Each case carries only the
 * data that event needs.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.intents

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.feature.history.domain.utils.SendMessageRequest

sealed interface EventIntent {
    /**
     * Objects carry no data, so one shared instance stands for every such event.
     */
    object LoadReceiptProps : EventIntent
    class LoadPaymentMethods(val includedMethods: List<String>, val context: Context): EventIntent
    /**
     * The payment method defaults to null, so this event can be sent with no method chosen.
     */
    class SelectPaymentMethod(val paymentMethod: PaymentMethodProps? = null): EventIntent
    class SelectPaymentMethodIndex(val paymentMethodIndex: Int): EventIntent
    class SmsFieldChanged(val smsField: TextFieldValue): EventIntent
    class AddToFavFieldChanged(val addToFavField: TextFieldValue): EventIntent
    class OpenDialog(val isOpen: Boolean) : EventIntent

    class OpenAddToFavSuccessDialog(val dialogState: Boolean) : EventIntent

    /**
     * The Boolean tells whether the dialog is open, and a String travels with it.
     */
    class OpenErrorHappenDialog(val dialogState: Pair<Boolean, String>) : EventIntent

    object HistoryDetailDismissed : EventIntent
    class LoadHistoryDetail(val transID: String) : EventIntent
    class SendMessage(val sendMessageRequest: SendMessageRequest): EventIntent

    class OpenSmsDialog(val dialogState: Boolean): EventIntent
    class OpenAddToFavDialog(val dialogState: Boolean): EventIntent
    class GetProviderById(val providerId: Int): EventIntent
    class CreateFavorite(val favorite: FavoriteData): EventIntent

}
