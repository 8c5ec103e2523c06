/*
 * Dismisses the error dialog by dispatching OpenErrorHappenDialog with a false flag paired with an
 * empty string.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class OpenErrorHappenDialogAction(
    private val eventDispatcher: (EventIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(EventIntent.OpenErrorHappenDialog(false to ""))
    }
}
