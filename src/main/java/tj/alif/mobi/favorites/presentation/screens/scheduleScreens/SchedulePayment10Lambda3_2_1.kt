/*
 * A text-change callback that forwards each new TextFieldValue, text and selection alike,
 * unchanged to the view model as a NameTextChanged intent.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class SchedulePayment10Lambda3_2_1(
    private val viewModel: ScheduleAutoPaymentViewModel
) : Function1<TextFieldValue, Unit> {
    override fun invoke(text: TextFieldValue) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.NameTextChanged(text))
    }
}
