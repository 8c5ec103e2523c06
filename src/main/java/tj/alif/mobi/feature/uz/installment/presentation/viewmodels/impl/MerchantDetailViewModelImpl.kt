/*
 * Fills the merchant detail screen's state in two steps. At construction it copies the navigation
 * arguments into merchantData and region. It then collects the addresses for that merchant id and
 * region in viewModelScope, so collection stops when the view model is cleared. Each emission from
 * the use case replaces the address field and sets loadingAddress to false.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.destinations.MerchantDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.MerchantUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MerchantDetailViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantDetailUiState

@HiltViewModel
class MerchantDetailViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val merchantUseCase: MerchantUseCase,
) : ViewModel(),
    MerchantDetailViewModel {
    override val uiState = MutableStateFlow(MerchantDetailUiState())

    init {
        val args = MerchantDetailScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                merchantData = MerchantData(
                    id = args.id,
                    logo = args.logo,
                    name = args.name,
                    tags = args.tags
                ),
                region = args.region
            )
        }
        // This runs after the first update, so merchantData and region are already in the state
        // when addresses arrive. Until the first emission, loadingAddress keeps its default value.
        merchantUseCase.getMerchantsAddress(args.id, args.region)
            .onEach { addresses ->
                uiState.update {
                    it.copy(
                        address = addresses,
                        loadingAddress = false
                    )
                }
            }.launchIn(viewModelScope)
    }
}
