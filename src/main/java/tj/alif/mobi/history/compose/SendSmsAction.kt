/*
 * Send click for the SMS dialog: it builds a SendMessageRequest from the history entry and the
 * typed text, dispatches it, then closes the dialog.
 */
package tj.alif.mobi.history.compose

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.domain.utils.SendMessageRequest
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.DetailUiState

internal class SendSmsAction(
    private val eventDispatcher: (EventIntent) -> Unit,
    private val historyPayload: HistoryPayload,
    private val uiState: DetailUiState
) : () -> Unit {
    /**
     * The phone is taken from the entry's sourceAccountName, and the message from smsField in the
     * uiState captured at construction.
     */
    override fun invoke() {
        eventDispatcher(
            EventIntent.SendMessage(
                SendMessageRequest(
                    transactionId = historyPayload.transactionId,
                    message = uiState.smsField.text,
                    phone = historyPayload
                        .sourceAccountName
                )
            )
        )
        eventDispatcher(EventIntent.OpenSmsDialog(false))
    }
}
