/*
 * Read-only contract exposing MyIdErrorUiState as a StateFlow, with no input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MyIdErrorUiState

interface MyIdErrorViewModel {
    val uiState: StateFlow<MyIdErrorUiState>
}
