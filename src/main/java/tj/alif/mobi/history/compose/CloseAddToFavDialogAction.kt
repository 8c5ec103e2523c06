/*
 * Click callback that hides the add-to-favourites dialog by dispatching OpenAddToFavDialog with
 * false.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class CloseAddToFavDialogAction(private val eventDispatcher: (EventIntent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        eventDispatcher(
            EventIntent.OpenAddToFavDialog(
                false
            )
        )
    }
}
