/*
 * Contract exposing AddContactUiState through a read-only StateFlow and accepting AddContactIntent
 * values through onEventDispatcher, the only input method it declares.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.AddContactIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.AddContactUiState

interface AddContactViewModel {
    val uiState: StateFlow<AddContactUiState>
    fun onEventDispatcher(intent: AddContactIntent)
}
