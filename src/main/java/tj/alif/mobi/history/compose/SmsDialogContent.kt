/*
 * Renders the SMS reply dialog with the current smsField value, a send action, a text-change
 * handler and short answers supplied by the view model.
 */
package tj.alif.mobi.history.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.history.presentation.dialogs.SmsDialog
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryDetailViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.DetailUiState

internal class SmsDialogContent(
    private val uiState: DetailUiState,
    private val eventDispatcher: (EventIntent) -> Unit,
    private val historyDetailViewModel: HistoryDetailViewModel,
    private val context: Context,
    private val historyPayload: HistoryPayload
) {
    @Composable
    operator fun invoke() {
        // SendSmsAction is built anew on each recomposition so it reads the latest uiState, while
        // the change handler is remembered per eventDispatcher. getShortAnswersForSms is called
        // again with the context on every recomposition.
        SmsDialog(
            sendClicked = SendSmsAction(
                eventDispatcher,
                historyPayload,
                uiState
            ),
            textValue = uiState.smsField,
            textChanged = remember(eventDispatcher) {
                SmsFieldChangedHandler(
                    eventDispatcher
                )
            },
            shortAnswers = historyDetailViewModel.getShortAnswersForSms(context)
        )
    }
}
