/*
 * Drives the cashback list screen. One Compose state object holds the loaded payload, the selected
 * region and category, and the loading flag, and a paginator calls the use case with those values
 * plus the search text and offset. launch sets the search and, optionally, the region, then asks
 * the paginator for the next page. The success callback writes results back into the same state
 * and, on the first load or after a region change, rebuilds the category names, the id-to-name map
 * and the region list.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.paginator.CashBacksPaginatorImpl
import tj.alif.mobi.core.model.cashback.CategoryCashBackPayload
import tj.alif.mobi.core.model.cashback.CashBackRequest
import tj.alif.mobi.core.model.cashback.ItemsModel
import tj.alif.mobi.feature.tj.cashbacks.domain.usecase.CashBackUseCase
import tj.alif.mobi.feature.tj.cashbacks.presentation.CashBackMainUiState

@HiltViewModel
class CashbackMainViewModel @Inject constructor(
    private val cashBackUseCaseImpl: CashBackUseCase
) : ViewModel() {

    private val _uiState = mutableStateOf(CashBackMainUiState())
    val uiState: State<CashBackMainUiState> = _uiState

    var categoriesName by mutableStateOf(listOf<String>())
    val categories = hashMapOf<Int, String>()
    var currentTitle: String = ""

    private val _bonus : MutableStateFlow<String?> = MutableStateFlow(null)
    val bonus: StateFlow<String?> = _bonus

    var fetchMore by mutableStateOf(false)
    var offset by mutableIntStateOf(0)

    /**
     * The key is offset's value when the property is built, which is 0. The loader and getNextKey
     * lambdas instead read offset, searchText and uiState each time they run, so every request
     * uses the region, category and search that are current at load time, with 10 items per page.
     */
    private val paginator = CashBacksPaginatorImpl(
        key = offset,
        onRequest = { isFirst ->
            _uiState.value = _uiState.value.copy(isLoading = isFirst)
        },
        loader = { _ ->
            cashBackUseCaseImpl.invoke(
                CashBackRequest(
                    regionID = _uiState.value.selectedRegionId,
                    categoryId = _uiState.value.categoryId,
                    limit = 10,
                    offset = offset,
                    search = searchText
                )
            )
        },
        onError = { t ->
            _uiState.value = _uiState.value.copy(isLoading = true)
        },
        getNextKey = { offset + 10 },
        onSuccess = { category, nextKey ->
            // Past the first page, append the new items to the already loaded category
            if (_uiState.value.cashback.cashBackCategories.isNotEmpty() && offset > 9) {
                (_uiState.value.cashback.cashBackCategories[0].cashBacks as? MutableList)?.addAll(category[0].cashBackCategories.firstOrNull()?.cashBacks.orEmpty())
            } else {
                // Reached when nothing is loaded yet or offset is 9 or less, for example 0, and
                // the whole payload then replaces cashback. At offset 10 the items are instead
                // appended in place to the first category's list. Either way, cashBackList below
                // holds only this page's items.
                _uiState.value = _uiState.value.copy(cashback = category[0])
            }
            _uiState.value = _uiState.value.copy(cashBackList = category[0].cashBackCategories.firstOrNull()?.cashBacks.orEmpty())
            _uiState.value = _uiState.value.copy(isLoading = false)
            _uiState.value = _uiState.value.copy(categoryId = _uiState.value.categoryId)
            // A page with no categories (nothing found) keeps the title.
            currentTitle = category[0].cashBackCategories.firstOrNull()?.categoryName ?: currentTitle
            if (categoriesName.isEmpty()) {
                // Runs only while categoriesName is empty, which is on the first success and after
                // launch with a cityId has cleared it. The loaded region is then saved through the
                // use case.
                updateCategoryName(category[0])
                cashBackUseCaseImpl.updateCashBackCity(_uiState.value.selectedRegionId)
            }
        }
    )

    init {
        // The base URL and saved region are read synchronously before any page is requested, so
        // the first request uses the saved region.
        _uiState.value = _uiState.value.copy(cashBackBaseUrl = cashBackUseCaseImpl.getCashBackBaseUrl())
        _uiState.value = _uiState.value.copy(selectedRegionId = cashBackUseCaseImpl.getCashBackCity())

        if(_bonus.value == null){
            // Each emitted bonus replaces the previous value for as long as viewModelScope lives.
            cashBackUseCaseImpl.getBonus().onEach {
                _bonus.emit(it)
            }.launchIn(viewModelScope)
        }
    }

    var listOfRegions = arrayListOf<ItemsModel>()

    /**
     * Names keep the payload's order. The categories map is never cleared, so ids from older
     * payloads stay and a repeated id keeps the last name. The region list is rebuilt from
     * scratch, and null regions leave it empty.
     */
    private fun updateCategoryName(cat: CategoryCashBackPayload) {
        categoriesName = cat.cashBackCategories.map { it.categoryName }
        cat.cashBackCategories.forEach {
            categories[it.categoryID] = it.categoryName
        }
        listOfRegions = arrayListOf()
        cat.regions?.forEach {
            listOfRegions.add(ItemsModel(it.regionName.toString(), false, it.regionID.toString()))
        }
    }

    /**
     * Only records the category, and nothing loads until launch is called.
     */
    fun changeCategoryID(id: Int) {
        _uiState.value = _uiState.value.copy(categoryId = id)
    }

    private var searchText = ""
    fun getSearchText() = searchText

    /**
     * Omitting search clears any earlier search, since it defaults to empty. A cityId also empties
     * categoriesName, so the next success rebuilds categories and regions and saves that city.
     */
    fun launch(search: String = "", cityId: Int? = null) {
        searchText = search
        if (cityId != null) {
            categoriesName = listOf()
            _uiState.value = _uiState.value.copy(selectedRegionId = cityId)
        }
        viewModelScope.launch { paginator.loadNextItems() }
    }

    /**
     * Clears only the loading flag, while loaded items, region, category and search stay.
     */
    fun resetState() {
        _uiState.value = _uiState.value.copy(isLoading = false)
    }
}
