/*
 * Read-only contract exposing ApplicationsUiState as a StateFlow, with no method for sending
 * input.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ApplicationsUiState

interface ApplicationViewModel {
    val uiState: StateFlow<ApplicationsUiState>
}
