/*
 * Contract taking FilterIntent values through eventDispatcher and exposing FilterUiState as a
 * read-only StateFlow for observers.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FilterIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FilterUiState

interface FilterViewModel {
    fun eventDispatcher(intent: FilterIntent)
    val uiState: StateFlow<FilterUiState>
}
