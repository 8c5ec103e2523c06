/*
 * Read-only contract exposing FaqUiState as a StateFlow; it declares no input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FaqUiState

interface FaqViewModel {
    val uiState: StateFlow<FaqUiState>
}
