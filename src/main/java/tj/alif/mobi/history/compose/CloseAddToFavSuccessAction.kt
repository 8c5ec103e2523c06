/*
 * Click callback that hides the success dialog by dispatching OpenAddToFavSuccessDialog with
 * false, the same intent DismissAddToFavSuccessAction sends.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class CloseAddToFavSuccessAction(private val eventDispatcher: (EventIntent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        eventDispatcher(
            EventIntent.OpenAddToFavSuccessDialog(
                false
            )
        )
    }
}
