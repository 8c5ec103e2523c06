/*
 * Read-only contract exposing ShariaUiState as a StateFlow, with no input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ShariaUiState

interface ShariaViewModel {
    val uiState: StateFlow<ShariaUiState>
}
