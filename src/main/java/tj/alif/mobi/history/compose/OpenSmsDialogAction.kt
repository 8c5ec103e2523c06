/*
 * Opens the SMS dialog by dispatching OpenSmsDialog with true, the counterpart of
 * CloseSmsDialogAction's false.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class OpenSmsDialogAction(
    private val eventDispatcher: (EventIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(EventIntent.OpenSmsDialog(true))
    }
}
