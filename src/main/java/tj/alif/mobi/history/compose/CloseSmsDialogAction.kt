/*
 * Closes the SMS dialog by dispatching OpenSmsDialog with false, where OpenSmsDialogAction sends
 * true.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class CloseSmsDialogAction(
    private val eventDispatcher: (EventIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(EventIntent.OpenSmsDialog(false))
    }
}
