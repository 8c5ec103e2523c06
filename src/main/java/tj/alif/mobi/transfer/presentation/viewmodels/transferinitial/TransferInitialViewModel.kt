/*
 * Exposes screen state as StateFlows that the UI reads, while the UI sends every action through
 * onEventDispatcher, so state flows out and intents flow in.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferinitial

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.core.model.transfer.FrequentTransferData

internal interface TransferInitialViewModel {

    val uiState: StateFlow<TransferInitialUIState>
    val pagingState: StateFlow<PagingData<FrequentTransferData>>
    val searchTextState: StateFlow<String>

    fun onEventDispatcher(intent: TransferInitialIntent)

}
