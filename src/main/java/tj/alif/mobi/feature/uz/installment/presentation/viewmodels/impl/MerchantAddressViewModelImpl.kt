/*
 * Builds the address bottom sheet's UI state once, in init, from the navigation arguments stored
 * in the SavedStateHandle. No method changes the state after init, so collectors of the flow see
 * the merchant list and name from those arguments.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.installment.destinations.MerchantAddressBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MerchantAddressViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantAddressUiState

@HiltViewModel
class MerchantAddressViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), MerchantAddressViewModel {
    override val uiState = MutableStateFlow(MerchantAddressUiState())

    init{
        val args = MerchantAddressBottomSheetDestination.argsFrom(savedStateHandle)
        uiState.update {
            // The unnamed first argument sets the state's first constructor property to false. The
            // named arguments replace the merchants and merchant name.
            it.copy(
                false,
                merchants = args.data,
                merchantName = args.merchantName
            )
        }

    }


}
