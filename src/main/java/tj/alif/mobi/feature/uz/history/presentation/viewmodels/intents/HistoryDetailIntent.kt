/*
 * Closed set of messages a history-detail view model can receive; being sealed, a when over it can
 * cover every case without an else.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents

import android.content.Context

sealed interface HistoryDetailIntent {
    data class HistoryDetail(val transactionID: String) : HistoryDetailIntent
    data class CreateFav(val serviceName: String) : HistoryDetailIntent
    object CloseIntent : HistoryDetailIntent
    object SendMixPanelEvent : HistoryDetailIntent
    object SendMixPanelEventToPayment : HistoryDetailIntent
    data class InitDetail(val context: Context) : HistoryDetailIntent
}
