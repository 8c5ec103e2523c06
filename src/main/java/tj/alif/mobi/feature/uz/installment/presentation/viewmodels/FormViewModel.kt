/*
 * Contract exposing FormUiState as a read-only StateFlow and taking FormIntent values through
 * onEventDispatcher, its only input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FormIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FormUiState

interface FormViewModel {
    val uiState: StateFlow<FormUiState>
    fun onEventDispatcher(intent: FormIntent)
}
