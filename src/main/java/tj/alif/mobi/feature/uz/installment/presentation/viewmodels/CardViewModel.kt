/*
 * Contract exposing CardUiState as a read-only StateFlow and taking CardIntent values through
 * onEventDispatcher, its only input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CardIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CardUiState

interface CardViewModel {

    val uiState: StateFlow<CardUiState>
    fun onEventDispatcher(intent: CardIntent)
}
