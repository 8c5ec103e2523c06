/*
 * Forwards each edit of the favourite title field to the dispatcher as an AddToFavFieldChanged
 * intent, passing the whole TextFieldValue with its text and selection.
 */
package tj.alif.mobi.history.compose

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class AddToFavFieldChangedHandler(private val eventDispatcher: (EventIntent) -> Unit) :
    (TextFieldValue) -> Unit {
    override fun invoke(textChanged: TextFieldValue) {
        eventDispatcher(
            EventIntent.AddToFavFieldChanged(
                textChanged
            )
        )
    }
}
