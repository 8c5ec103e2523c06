/*
 * Drives the paged search bottom sheet. On creation it reads the search title and type from the
 * navigation arguments, puts them into uiState, picks a payment route from the test group and
 * starts the search on the IO dispatcher. Card and provider URLs stream from SearchUseCase into
 * uiState while viewModelScope lives. Result pages go to pagingSource, which starts empty.
 */
package tj.alif.mobi.search.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.domain.usecases.SearchUseCase
import tj.alif.mobi.search.presentation.destinations.SearchBottomSheetDestination
import tj.alif.mobi.search.presentation.state.PagingSearchUiState
import tj.alif.mobi.search.presentation.viewmodel.PagingSearchViewModel

@HiltViewModel
class PagingSearchViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchUseCase: SearchUseCase,
    private val testGroupUseCase: TestGroupUseCase,
) : ViewModel(), PagingSearchViewModel {
    override val uiState: MutableStateFlow<PagingSearchUiState> = MutableStateFlow(PagingSearchUiState())
    override val pagingSource: MutableStateFlow<PagingData<SearchPagingData>> = MutableStateFlow(PagingData.empty())

    init {
        initData()
        // searchTitle serves both as the shown title and as the search query below.
        val args = SearchBottomSheetDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                title = args.searchTitle,
                section = args.type
            )
        }

        // Only group A keeps "payment_screen". Any other value, including an unknown one, routes
        // to "payment_account_screen".
        val testGroup = testGroupUseCase.getTestGroup()
        uiState.update {
            it.copy(
                paymentRoute = if (testGroup == TestGroup.A.name) {
                    "payment_screen"
                } else {
                    "payment_account_screen"
                }
            )
        }
        // search suspends while it collects pages, so this coroutine runs until the flow ends or
        // viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            search(args.searchTitle, args.type)
        }
    }

    private fun initData() {
        // The token values are ignored. The collection keeps the flow active for the scope's
        // lifetime.
        searchUseCase.authToken().onEach {}.launchIn(viewModelScope)
        searchUseCase.getCardUrl().onEach { data ->
            uiState.update {
                it.copy(cardUrl = data)
            }
        }.launchIn(viewModelScope)
        searchUseCase.getProviderBaseUrl().onEach { data ->
            uiState.update {
                it.copy(providerUrl = data)
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun search(query: String, type: String) {
        // Refresh, prepend and append all show loading until the first real page arrives, so the
        // list does not look empty meanwhile.
        pagingSource.value = PagingData.empty(LoadStates(LoadState.Loading, LoadState.Loading, LoadState.Loading))
        // cachedIn keeps loaded pages in viewModelScope, so a UI that collects again, for example
        // after rotation, gets the same pages without a new query. Each emission replaces
        // pagingSource's value.
        searchUseCase.searchPaging(query, type)
            .cachedIn(viewModelScope)
            .collect { data ->
                pagingSource.value = data
            }
    }
}
