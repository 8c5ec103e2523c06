/*
 * Drives a search screen's state by merging several data flows and the user's typed queries into
 * one observable state. Typed text goes from eventDispatcher into a debounced flow, which starts
 * either a search or a load of popular services, depending on the query length. Both paths write
 * loading, data, notFound and isPopular into the same state. searchJob holds the running search
 * collection so that a newer query can cancel it. The favorites flag and the payment route are set
 * once, at construction.
 */
package tj.alif.mobi.search.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.config.ConfigUseCase
import tj.alif.mobi.search.domain.usecases.SearchUseCase
import tj.alif.mobi.search.presentation.destinations.SearchMainScreenDestination
import tj.alif.mobi.search.presentation.intent.SearchIntent
import tj.alif.mobi.search.presentation.state.SearchUiState
import tj.alif.mobi.search.presentation.viewmodel.SearchViewModel

@HiltViewModel
class SearchViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchUseCase: SearchUseCase,
    private val configUseCase: ConfigUseCase,
    private val testGroupUseCase: TestGroupUseCase,
) : ViewModel(), SearchViewModel {

    /**
     * Every write goes through update with copy, so the many flows writing different fields at
     * once do not lose each other's changes.
     */
    override val uiState = MutableStateFlow(SearchUiState())
    /**
     * As a StateFlow it drops a value equal to the current one, so sending the same query again
     * does not trigger a second search.
     */
    private val searchText = MutableStateFlow("")
    /**
     * Only search assigns this job, so only a search collection can be cancelled through it.
     */
    private var searchJob: Job? = null

    init {
        val args = SearchMainScreenDestination.argsFrom(savedStateHandle)
        uiState.update { it.copy(isAddFavorite = args.isAddFavorite) }
        // searchText starts as an empty string, so 300 ms after construction the debounced flow
        // sees "" and loads popular services with no user input.
        initSearch()
        initData()
        val testGroup = testGroupUseCase.getTestGroup()
        uiState.update {
            it.copy(
                paymentRoute = when (testGroup) {
                    // Only group A gets "payment_screen"; any other value, such as "B", routes to
                    // "payment_account_screen".
                    TestGroup.A.name -> "payment_screen"
                    else -> "payment_account_screen"
                }
            )
        }
    }

    private fun getPopularServices() {
        uiState.update { it.copy(loading = true) }
        // Cancels a running search so its late results cannot overwrite the popular list.
        searchJob?.cancel()
        searchUseCase.getPopularServices()
            .onEach { data ->
                if (data is ResultData.Error) {
                    uiState.update { it.copy(loading = false) }
                }
                if (data is ResultData.Success) {
                    uiState.update {
                        // isPopular is true only for the popular list; search results set it to
                        // false.
                        it.copy(
                            loading = false,
                            data = data.data,
                            notFound = false,
                            isPopular = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each flow is collected for the ViewModel's lifetime and writes only its own field, so the
     * order in which they emit does not matter.
     */
    private fun initData() {
        searchUseCase.getProviderBaseUrl()
            .onEach { url ->
                uiState.update { it.copy(providerUrl = url) }
            }.launchIn(viewModelScope)

        searchUseCase.getCardUrl()
            .onEach { url ->
                uiState.update { it.copy(bankUrl = url) }
            }.launchIn(viewModelScope)

        searchUseCase.authToken()
            .onEach { token ->
                uiState.update { it.copy(authToken = token) }
            }.launchIn(viewModelScope)

        searchUseCase.getBannerUrl()
            .onEach { bannerUrl ->
                uiState.update { it.copy(bannerUrl = bannerUrl) }
            }.launchIn(viewModelScope)

        configUseCase.getTransferCategory(TransferCategory.REQUISITES)
            .onEach { res ->
                uiState.update { it.copy(requisite = res.model) }
            }.launchIn(viewModelScope)

        searchUseCase.getResentSearch()
            .onEach { list ->
                uiState.update { it.copy(resentData = list) }
            }.launchIn(viewModelScope)
    }

    private fun initSearch() {
        // Queries longer than two characters are searched; an empty query shows popular services.
        searchText.debounce(300)
            .onEach { query ->
                if (query.isNotEmpty() && query.length > 2) {
                    // A one- or two-character query, such as "ab", matches neither branch, so the
                    // last shown list and notFound stay as they were.
                    search(query)
                }
                if (query.isEmpty()) {
                    getPopularServices()
                }
            }.launchIn(viewModelScope)
    }

    private fun search(query: String) {
        uiState.update { it.copy(loading = true) }
        searchJob?.cancel()
        // The previous collection is cancelled before the new one is stored, so only the newest
        // query's results reach the state.
        searchJob = searchUseCase.search(query)
            .onEach { data ->
                uiState.update { it.copy(loading = false) }
                when (data) {
                    is ResultData.Success -> {
                        uiState.update {
                            it.copy(
                                data = data.data,
                                notFound = false,
                                isPopular = false
                            )
                        }
                    }

                    is ResultData.Error -> {
                        data.error

                        // On error, only notFound changes; data and isPopular keep their previous
                        // values.
                        uiState.update {
                            it.copy(
                                notFound = true
                            )
                        }
                    }

                    else -> {}
                }

            }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: SearchIntent) {
        when (intent) {
            is SearchIntent.Search -> {
                // The text field's value updates at once, while the search itself waits for the
                // 300 ms debounce.
                uiState.update { it.copy(searchText = intent.query) }
                viewModelScope.launch(Dispatchers.IO) {
                    searchText.emit(intent.query)
                }
            }

            is SearchIntent.DeleteResent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    searchUseCase.deleteSearch(intent.title)
                }
            }

            is SearchIntent.ChangeFocus -> {
                // This flips the flag instead of setting it, so two ChangeFocus intents in a row
                // restore the original keyboard state.
                uiState.update { it.copy(showKeyboard = !uiState.value.showKeyboard) }
            }

            else -> {}
        }
    }
}
