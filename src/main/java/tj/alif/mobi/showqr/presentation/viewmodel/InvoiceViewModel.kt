/*
 * Contract for the invoice screen model, whose StateFlow is named state rather than uiState and
 * carries InVoiceUiState.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.showqr.presentation.intent.InvoiceIntent
import tj.alif.mobi.showqr.presentation.uiState.InVoiceUiState

interface InvoiceViewModel {
    val state : StateFlow<InVoiceUiState>
    fun eventDispatcher(intent: InvoiceIntent)
}
