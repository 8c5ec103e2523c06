/*
 * Builds the filter bottom sheet state from navigation arguments and two merchant flows. Regions
 * and categories are accumulated into lists kept in one StateFlow. Intents can then put a single
 * extra item at the front of either list.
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
import tj.alif.mobi.feature.uz.installment.destinations.FilterBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.MerchantUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.FilterViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FilterIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FilterUiState

@HiltViewModel
class FilterViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val merchantUseCase: MerchantUseCase
) : ViewModel() , FilterViewModel {
    override val uiState: MutableStateFlow<FilterUiState> = MutableStateFlow(FilterUiState())

    init {
        // Type and selectedId are set from the destination arguments before any list data arrives.
        val args = FilterBottomSheetDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(type = args.type,selectedId = args.selectedId)
        }
        // Loaded items are appended after whatever is already in the state
        merchantUseCase.getRegions().onEach {list->
            val new = uiState.value.region.toMutableList().apply {
                // A null emission adds nothing, so the existing list is kept unchanged.
                addAll(list.orEmpty())
            }
            uiState.update { it.copy(region = new) }
        }.launchIn(viewModelScope)
        merchantUseCase.getMerchantsCategories().onEach {list->
            val new = uiState.value.categories.toMutableList().apply {
                addAll(list.orEmpty())
            }
            uiState.update { it.copy(categories = new) }
        }.launchIn(viewModelScope)
    }

    /**
     * Only AddAllRegion and AddAllCategory change state, and any other intent is ignored. Each
     * matching intent inserts its item at index 0, so regions [A, B] become [All, A, B]. Sending
     * the same intent twice inserts a second copy.
     */
    override fun eventDispatcher(intent: FilterIntent) {
        if(intent is FilterIntent.AddAllRegion) {
            val new = uiState.value.region.toMutableList().apply {
                add(0,intent.region)
            }
            uiState.update {
                it.copy(region = new)
            }
        }else if(intent is FilterIntent.AddAllCategory ){
            val new = uiState.value.categories.toMutableList().apply {
                add(0,intent.categoryData)
            }
            uiState.update {
                it.copy(categories = new)
            }
        }
    }
}
