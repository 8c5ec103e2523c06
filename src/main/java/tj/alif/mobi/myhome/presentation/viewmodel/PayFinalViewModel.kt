/*
 * Combines a PayFinalUiState StateFlow with a PayDto list, but its dispatcher takes PayAllIntent,
 * not PayMainIntent.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.presentation.intent.PayAllIntent
import tj.alif.mobi.myhome.presentation.state.PayFinalUiState

interface PayFinalViewModel {
    val uiState: StateFlow<PayFinalUiState>
    /**
     * This plain List is read on demand, unlike uiState, which observers can collect.
     */
    val payItemsState: List<PayDto>
    fun eventDispatcher(intent: PayAllIntent)
}
