/*
 * Read-only contract exposing NewsBannerUiState as a StateFlow, with no input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.NewsBannerUiState

interface NewsBannerViewModel {
    val uiState: StateFlow<NewsBannerUiState>
}
