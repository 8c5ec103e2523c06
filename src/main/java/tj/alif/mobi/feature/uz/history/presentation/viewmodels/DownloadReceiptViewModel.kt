/*
 * Contract for a receipt-download screen model: the view reads state from a read-only StateFlow
 * and sends every user action as an intent.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.DownloadReceiptIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.DownloadReceiptUiState

interface DownloadReceiptViewModel {
    val uiState: StateFlow<DownloadReceiptUiState>

    fun eventDispatcher(intent: DownloadReceiptIntent)
}
