/*
 * A no-argument callback that requests the history detail by dispatching a LoadHistoryDetail event
 * carrying the payload's transactionId.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent

internal class LoadHistoryDetailAction(
    private val eventDispatcher: (EventIntent) -> Unit,
    private val historyPayload: HistoryPayload
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(EventIntent.LoadHistoryDetail(historyPayload.transactionId))
    }
}
