/*
 * Drives the sub-provider list screen. On creation it reads the navigation arguments from the
 * saved state, marks the state as loading and starts loading the providers for the given provider
 * id. Search text arrives through eventDispatcher and is copied into the UI state at once. It is
 * also pushed into a debounced flow, which either runs a search or, once the text is cleared, goes
 * back to the plain list. Both loading paths share requestJob, so starting one cancels the other
 * and only the latest request can write provider results into uiState.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.usecase.providers.PaymentProvidersUseCase
import tj.alif.mobi.myhome.presentation.destinations.ProvidersScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.myhome.presentation.state.SubProviderUiState
import tj.alif.mobi.myhome.presentation.viewmodel.SubProviderViewModel

@HiltViewModel
class SubProviderViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: PaymentProvidersUseCase,
) : ViewModel(), SubProviderViewModel {

    /**
     * The screen's single state holder; every path below changes it with update and copy, so
     * fields set by another path are kept.
     */
    override val uiState = MutableStateFlow(SubProviderUiState())
    /**
     * Raw search input, kept apart from uiState so the debounce reacts only to typing and not to
     * other state changes.
     */
    private val searchText = MutableStateFlow("")
    /**
     * Collection of whichever provider request is current; it is cancelled before a new request
     * starts.
     */
    private var requestJob: Job? = null

    init {
        val args = ProvidersScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                loading = true,
                categoryName = args.title.orEmpty(),
                homeId = args.homeId,
                providerId = args.providerId
            )
        }
        loadProviders(args.providerId)
        // The flow's initial empty string passes the debounce after 300 ms and hits the empty
        // branch, which calls loadProviders again and restarts the request started just above.
        initSearch()
    }

    private fun initSearch() {
        // After 300 ms without a new value, three or more characters start a search and one or two
        // do nothing. An empty string leaves search mode and reloads the full list; for example,
        // typing "ab" keeps the list as it is.
        searchText
            .debounce(300)
            .onEach { text ->
                if ((text.isNotEmpty()) && (text.length > 2)) searchProvider()
                if (text.isEmpty()) {
                    uiState.update {
                        it.copy(
                            isSearch = false,
                        )
                    }
                    // Uses the providerId stored in state from the navigation arguments, so
                    // clearing the search restores the same list the screen opened with.
                    loadProviders(uiState.value.providerId)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadProviders(providerId: Int) {
        // Cancelling first ensures a slower earlier search or load cannot overwrite these results.
        requestJob?.cancel()
        requestJob = useCase
            .getProviders(providerId, true)
            .onEach { providers ->
                uiState.update {
                    it.copy(
                        provider = providers,
                        loading = false
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets loading and isSearch before the request, so the UI switches mode right away, and uses
     * the current searchText value. An Error clears the list, while any other ResultData variant
     * apart from Success leaves loading set to true.
     */
    private fun searchProvider() = with(uiState) {
        update { it.copy(loading = true, isSearch = true) }
        requestJob?.cancel()
        requestJob = useCase
            .searchProvider(searchText.value)
            .onEach { result ->
                when (result) {
                    is ResultData.Error -> {
                        result.error
                        update {
                            it.copy(
                                loading = false,
                                provider = emptyList(),
                            )
                        }
                    }

                    is ResultData.Success -> update {
                        it.copy(
                            loading = false,
                            provider = result.data,
                        )
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: ProviderIntent) {
        when (intent) {
            is ProviderIntent.Search -> {
                uiState.update {
                    it.copy(
                        searchText = intent.name,
                    )
                }
                // The UI text is updated at once so the input field reflects every keystroke,
                // while the debounced flow only gets the value through this emit; intents other
                // than Search are ignored.
                viewModelScope.launch {
                    searchText.emit(intent.name)
                }
            }
            else -> Unit
        }
    }
}
