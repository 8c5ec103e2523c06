/*
 * Contract that reuses the core AddCardUiState and AddCardIntent types, exposing state as a
 * StateFlow and taking intents through onEventDispatcher.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardUiState

interface AddCardInstallmentViewModel {

    val uiState: StateFlow<AddCardUiState>

    fun onEventDispatcher(intent: AddCardIntent)
}
