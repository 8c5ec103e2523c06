/*
 * A no-argument callback that starts editing an auto-payment. Unlike the create action, it
 * forwards only the payload's autopaymentID in the EditAutoPayment navigation intent.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

internal class EditAutoPaymentAction(
    private val navigationDispatcher: (NavigationIntent) -> Unit,
    private val historyPayload: HistoryPayload
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(
            NavigationIntent.EditAutoPayment(
                historyPayload.autopaymentID,
            )
        )
    }
}
