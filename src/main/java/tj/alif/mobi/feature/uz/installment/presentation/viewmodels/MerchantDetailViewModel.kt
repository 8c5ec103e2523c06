/*
 * Read-only contract exposing MerchantDetailUiState as a StateFlow, with no input method.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantDetailUiState

interface MerchantDetailViewModel {
    val uiState: StateFlow<MerchantDetailUiState>
}
