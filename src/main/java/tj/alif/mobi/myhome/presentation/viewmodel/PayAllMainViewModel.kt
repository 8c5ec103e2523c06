/*
 * Combines a PayAllMainUiState StateFlow and a PayMainIntent dispatcher with a list of PayDto
 * items.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.presentation.intent.PayMainIntent
import tj.alif.mobi.myhome.presentation.state.PayAllMainUiState

interface PayAllMainViewModel {
    val uiState: StateFlow<PayAllMainUiState>
    /**
     * This is a plain List rather than a flow, so reading it gives no change notifications.
     */
    val payItemsState: List<PayDto>
    fun eventDispatcher(intent: PayMainIntent)
}
