/*
 * Close callback remembered by AddToFavSuccessDialogContent; it hides the success dialog by
 * dispatching OpenAddToFavSuccessDialog with false.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class DismissAddToFavSuccessAction(private val eventDispatcher: (EventIntent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        eventDispatcher(
            EventIntent.OpenAddToFavSuccessDialog(
                false
            )
        )
    }
}
