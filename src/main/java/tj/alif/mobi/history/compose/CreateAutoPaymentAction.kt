/*
 * A no-argument callback that starts auto-payment creation by passing the whole stored history
 * payload in a CreateAutoPayment navigation intent.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

internal class CreateAutoPaymentAction(
    private val navigationDispatcher: (NavigationIntent) -> Unit,
    private val historyPayload: HistoryPayload
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(NavigationIntent.CreateAutoPayment(historyPayload))
    }
}
