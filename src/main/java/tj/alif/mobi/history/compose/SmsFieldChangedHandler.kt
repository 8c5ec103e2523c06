/*
 * Forwards each edit of the SMS text field, with its text and selection, to the dispatcher as an
 * SmsFieldChanged intent.
 */
package tj.alif.mobi.history.compose

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class SmsFieldChangedHandler(private val eventDispatcher: (EventIntent) -> Unit) :
    (TextFieldValue) -> Unit {
    override fun invoke(textChanged: TextFieldValue) {
        eventDispatcher(
            EventIntent.SmsFieldChanged(
                textChanged
            )
        )
    }
}
