/*
 * Forwards each edit of the name field to the view model as a NameTextChanged intent. The intent
 * carries the full TextFieldValue, with both its text and its selection.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class NameTextChangedAction(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.NameTextChanged(it))
    }
}
