/*
 * Read-only contract: it exposes ActivityAreaUiState as a StateFlow and declares no method for
 * sending input.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaUiState

interface ActivityAreaViewModel {
    val uiState: StateFlow<ActivityAreaUiState>
}
