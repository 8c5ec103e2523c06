/*
 * Declares a read-only StateFlow of AddToMyHomeUiState for observers and one eventDispatcher that
 * receives each AddToMyHomeIntent.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.presentation.intent.AddToMyHomeIntent
import tj.alif.mobi.myhome.presentation.state.AddToMyHomeUiState

interface AddToMyHomeViewModel {
    val uiState: StateFlow<AddToMyHomeUiState>
    fun eventDispatcher(intent: AddToMyHomeIntent)
}
