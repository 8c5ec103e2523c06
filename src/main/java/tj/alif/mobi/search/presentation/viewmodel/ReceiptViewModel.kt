/*
 * Contract for the receipt screen, which needs an Android Context to build its content.
 */
package tj.alif.mobi.search.presentation.viewmodel

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.search.presentation.state.ReceiptUiState

interface ReceiptViewModel {
    val uiState: StateFlow<ReceiptUiState>
    fun generateReceiptContent(context: Context)
}
