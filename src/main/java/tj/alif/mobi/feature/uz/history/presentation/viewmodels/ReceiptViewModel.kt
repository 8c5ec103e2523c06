/*
 * Contract for a receipt screen: callers ask for content generation with a Context and observe
 * uiState.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.ReceiptUiState

interface ReceiptViewModel {
    val uiState: StateFlow<ReceiptUiState>
    fun generateReceiptContent(context: Context)
}
