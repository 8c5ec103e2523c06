/*
 * Read-only contract exposing PenaltyUiState as a StateFlow, with no input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.PenaltyUiState

interface PenaltyViewModel {
    val uiState: StateFlow<PenaltyUiState>
}
