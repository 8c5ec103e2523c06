/*
 * Read-only contract exposing MerchantAddressUiState as a StateFlow; it declares no method for
 * sending input.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantAddressUiState

interface MerchantAddressViewModel {
    val uiState: StateFlow<MerchantAddressUiState>
}
