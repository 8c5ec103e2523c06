/*
 * Exposes screen state as a StateFlow and routes every user action through one dispatch method.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferfinal

import kotlinx.coroutines.flow.StateFlow

interface TransferFinalViewModel {

    val uiState: StateFlow<TransferFinalUIState>

    fun onEventDispatcher(intent: TransferFinalIntent)


}
