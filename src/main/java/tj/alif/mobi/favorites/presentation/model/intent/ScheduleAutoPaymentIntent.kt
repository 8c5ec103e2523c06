/*
 * Declares the closed set of events that a scheduled auto-payment screen can send, each as a
 * subclass of one sealed class. Because the hierarchy is sealed, a when over it can be exhaustive
 * without an else branch, so adding a subclass forces every such when to handle it. Data classes
 * carry their payload in constructor properties, and objects carry none.
 */
package tj.alif.mobi.favorites.presentation.model.intent

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType
import tj.alif.mobi.favorites.presentation.model.uiState.Regularity
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

sealed class ScheduleAutoPaymentIntent {

    data class CalendarTextChanged(val textValue: String) : ScheduleAutoPaymentIntent()

    /**
     * Unlike the other text events, this one also holds a Context, which takes part in the
     * generated equals and hashCode.
     */
    data class CalendarSetPrettyText(val textValue: String, val context: Context) :
        ScheduleAutoPaymentIntent()

    data class AmountTextChanged(val textValue: String) : ScheduleAutoPaymentIntent()

    /**
     * TextFieldValue keeps the selection and composition along with the text, while the other text
     * events pass only a String.
     */
    data class NameTextChanged(val textValue: TextFieldValue) : ScheduleAutoPaymentIntent()

    data class OnMethodSelected(val props: PaymentMethodProps) : ScheduleAutoPaymentIntent()

    data class OnRegularitySelected(val regularity: Regularity, val value: UiText.StringResource) :
        ScheduleAutoPaymentIntent()

    /**
     * Hour and minutes are plain Ints, and nothing here checks their range.
     */
    data class OnTimeSelected(val hour: Int, val minutes: Int) : ScheduleAutoPaymentIntent()
    data class ScheduleAmountChanged(
        val amount: String
    ) : ScheduleAutoPaymentIntent()

    data class CreateAutoPayment(
        val data: List<ProviderFieldsModel>
    ) : ScheduleAutoPaymentIntent()

    /**
     * Each object is one shared instance, so two sends of it compare equal.
     */
    object SaveAutoPayment : ScheduleAutoPaymentIntent()

    data class SwitcherStateChanged(val value: Boolean) : ScheduleAutoPaymentIntent()
    data class OpenBottomSheet(val type: BottomSheetType) : ScheduleAutoPaymentIntent()
    object CloseBottomSheet : ScheduleAutoPaymentIntent()
    data class OpenDialog(val isOpen: Boolean) : ScheduleAutoPaymentIntent()
    object DeleteAutoPayment : ScheduleAutoPaymentIntent()
    object DismissAlert : ScheduleAutoPaymentIntent()
    data class NavigateTo(val intent: AutoPaymentNavIntent) : ScheduleAutoPaymentIntent()
    data class GetProviderById(val id: Int) : ScheduleAutoPaymentIntent()
    object OnAmountFocused : ScheduleAutoPaymentIntent()
    data class GetAutoPaymentById(val id: Int) : ScheduleAutoPaymentIntent()
}
