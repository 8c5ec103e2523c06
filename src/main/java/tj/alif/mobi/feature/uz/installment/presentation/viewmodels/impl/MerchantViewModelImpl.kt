/*
 * Runs a merchant list screen with region and category filters. On creation it reads a category id
 * from navigation arguments and starts separate flows that fill uiState with the category list,
 * the chosen category and the region list. It also starts an unfiltered paged merchant load whose
 * results go into `merchant`. A filter intent first writes the new selection into uiState, then
 * cancels the running merchant load through merchantsJob and starts a new one with the region key
 * and category id. As a result, only one merchant collection runs at a time.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.data.models.requests.MerchantRequestParams
import tj.alif.mobi.feature.uz.installment.destinations.MerchantScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.MerchantUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.MerchantIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantUiState

@HiltViewModel
internal class MerchantViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val merchantUseCase: MerchantUseCase,
) : ViewModel(), MerchantViewModel {

    override val uiState: MutableStateFlow<MerchantUiState> = MutableStateFlow(MerchantUiState())

    override val merchant: MutableStateFlow<PagingData<MerchantData>> =
        MutableStateFlow(PagingData.empty())

    /**
     * Holds the coroutine collecting merchants, so a new filter can stop the previous collection
     * before starting its own.
     */
    private var merchantsJob: Job? = null

    init {
        val args = MerchantScreenDestination.argsFrom(savedStateHandle)
        loadMerchantsCategories()
        getMerchantCategoryById(args.categoryId)
        loadRegions()
        // The first load sends empty region and tag strings, which applies no filter. It runs on
        // the IO dispatcher and is stored so that the first filter change cancels it.
        merchantsJob = viewModelScope.launch(Dispatchers.IO) {
            getMerchants("", "")
        }
    }


    private fun filterMerchants(regionId: Int, categoryId: Int) {
        // An id not found among the loaded regions gives a null region, so an empty region key is
        // sent.
        val region = uiState.value.regions.find { it.id == regionId }
        // Category id 0 is treated as no category filter, so 0 becomes an empty tag and 12 becomes
        // "12".
        val tag = if (categoryId == 0) {
            ""
        } else {
            categoryId.toString()
        }
        // Without this cancel, the old collection would keep setting merchant and could overwrite
        // the newly filtered results.
        merchantsJob?.cancel()
        merchantsJob = viewModelScope.launch {
            getMerchants(region?.key.orEmpty(), tag)
        }
    }

    /**
     * The result sets the displayed category name and id. loadMerchantsCategories also sets
     * selectedCategory, so whichever flow emits last decides the shown name.
     */
    private fun getMerchantCategoryById(id: Int) =
        merchantUseCase.getCategoryById(id).onEach { data ->
            uiState.update {
                it.copy(
                    category = data,
                    selectedCategory = data?.name.orEmpty(),
                    selectedCategoryId = id,
                    )
            }
        }.launchIn(viewModelScope)

    /**
     * collect suspends for as long as the paging flow stays active, so this call only ends when
     * its job is cancelled. Every load requests page 1 with 10 items per page.
     */
    private suspend fun getMerchants(region: String, categoryId: String) {
        merchantUseCase.getMerchants(
            MerchantRequestParams(
                tags = categoryId, region = region, page = 1, perPage = 10
            )
        ).cachedIn(viewModelScope)
            .collect {
                merchant.value = it
            }
    }

    private fun loadMerchantsCategories() = merchantUseCase.getMerchantsCategories().onEach { data ->
        val list = uiState.value.categories + data
        uiState.update {
            it.copy(
                categories = list,
                selectedCategory = list.firstOrNull()?.let { first -> first.name }.orEmpty()
            )
        }
    }.launchIn(viewModelScope)

    private fun loadRegions() = merchantUseCase.getRegions().onEach { data ->
        val list = uiState.value.regions + data.orEmpty()
        uiState.update {
            it.copy(
                regions = list,
                selectedRegion = list.firstOrNull()?.body.orEmpty(),
                selectedRegionId = list.firstOrNull()?.id ?: 0
            )
        }
    }.launchIn(viewModelScope)

    private fun updateFilter(selectedFilter: SelectedFilter) {
        when (selectedFilter.type) {
            FilterType.REGION -> {
                // If no region matches, the selection is cleared to an empty name and id 0.
                val data = uiState.value.regions.find { it.id == selectedFilter.id }

                uiState.update {
                    it.copy(
                        selectedRegion = data?.body.orEmpty(), selectedRegionId = data?.id ?: 0
                    )
                }

                // The region comes from the intent and the category from the current state, so the
                // other filter is kept.
                filterMerchants(
                    regionId = selectedFilter.id,
                    categoryId = uiState.value.selectedCategoryId
                )
            }

            else -> {
                val data = uiState.value.categories.find { it.id == selectedFilter.id }

                uiState.update {
                    it.copy(
                        selectedCategory = data?.name.orEmpty(),
                        selectedCategoryId = data?.id ?: 0
                    )
                }

                // The region comes from state and the category from the intent. An id of 0 here
                // reloads without a category tag.
                filterMerchants(
                    regionId = uiState.value.selectedRegionId,
                    categoryId = selectedFilter.id
                )
            }
        }
    }


    override fun eventDispatcher(intent: MerchantIntent) {
        when (intent) {
            is MerchantIntent.UpdateFilter -> {
                updateFilter(intent.filter)
            }

            is MerchantIntent.AddAllCategory -> {
                // The item is inserted at index 0 with no duplicate check, so dispatching this
                // intent twice adds it twice.
                val list = uiState.value.categories.toMutableList()
                list.add(0, intent.categoryData)

                uiState.update {
                    it.copy(categories = list)
                }
            }

            is MerchantIntent.AddAllRegion -> {
                // The region is prepended the same way. If this runs before loadRegions emits,
                // this entry becomes the default selected region.
                val list = uiState.value.regions.toMutableList()
                list.add(0, intent.region)

                uiState.update {
                    it.copy(regions = list)
                }
            }
        }
    }
}
