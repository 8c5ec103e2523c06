/*
 * Contract exposing InstallmentUiState as a read-only StateFlow and taking InstallmentIntent
 * values through onEventDispatcher, the only input method it declares.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

interface InstallmentViewModel {
    val uiState: StateFlow<InstallmentUiState>
    fun onEventDispatcher(intent: InstallmentIntent)
}
