/*
 * Holds the state for a screen that lists provider categories and providers, and exposes a
 * category payload and a screen state as Compose State for the UI to read. Intents sent to
 * eventDispatcher either load one category level through getCategoriesUseCase or push a search
 * term into searchTermFlow, where a debounced collector turns it into searchCategoriesUseCase
 * calls. Both paths set the loader to LOADING before a request and back to RENDER on each emitted
 * result, and they replace categories and providers only on ResultData.Success. A paginator built
 * here reads the same search term and advances the offset stored in the screen state.
 */
package tj.alif.mobi.providers.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.paginator.ProvidersPaginatorImpl
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.domain.usecase.providers.SearchCategoriesUseCase
import tj.alif.mobi.providers.model.intent.ProvidersIntent
import tj.alif.mobi.providers.model.uiState.ProvidersState

@HiltViewModel
class ProvidersViewModel @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val searchCategoriesUseCase: SearchCategoriesUseCase,
) : ViewModel() {

    /**
     * Each successful result replaces this payload's categories and providers, and a failure
     * leaves the previous lists on screen.
     */
    private val _categories: MutableState<CategoryPayload> = mutableStateOf(CategoryPayload())
    val categories: State<CategoryPayload> = _categories

    private val _screenState = mutableStateOf(ProvidersState())
    val screenState: State<ProvidersState> = _screenState

    private var job: Job? = null
    private val searchTermFlow = MutableStateFlow("")

    /**
     * The request lambda reads searchTermFlow.value and the limit each time it runs, so every page
     * uses the latest term. getNextKey also writes the new offset into the screen state: with
     * offset 0 and limit 20 it stores 20 and returns 20.
     */
    private val paginator = ProvidersPaginatorImpl(
        initialKey = _screenState.value.offset,
        onRequest = { isLoading ->
            _screenState.value = _screenState.value.copy(
                loader = if (isLoading) LoaderState.LOADING else LoaderState.RENDER
            )
        },
        request = { offset ->
            searchCategoriesUseCase(
                request = CategorySearchRequest(
                    rowsOffset = offset,
                    rowsLimit = _screenState.value.limit,
                    search = searchTermFlow.value
                )
            )
        },
        getNextKey = {
            val newOffset = _screenState.value.offset + _screenState.value.limit
            _screenState.value = _screenState.value.copy(
                offset = newOffset
            )
            newOffset
        },
        onErrorAction = {
            _screenState.value = _screenState.value.copy(
                loader = LoaderState.RENDER
            )
        },
        onSuccessAction = { result, _ ->
            _screenState.value = _screenState.value.copy(
                loader = LoaderState.RENDER
            )
            if (result is ResultData.Success) {
                // The loader was already reset above for any result, and only a success overwrites
                // the lists.
                _categories.value = _categories.value.copy(
                    categories = result.data?.categories,
                    providers = result.data?.providers
                )
            }
        }
    )

    private fun lookForProviderBySearchTerm() {
        // Cancelling the previous collector first keeps only one collector on searchTermFlow,
        // because every search intent calls this method again.
        job?.cancel()
        job = viewModelScope.launch {
            // debounce(300) waits for 300 ms without a new term, distinctUntilChanged drops a term
            // equal to the one this collector last passed on, and collectLatest cancels a running
            // search when a newer term arrives.
            searchTermFlow
                .debounce(300)
                .distinctUntilChanged()
                .collectLatest {
                    // Only the search term is set here, so offset and limit take the
                    // CategorySearchRequest defaults, unlike the paginator's request.
                    val request = CategorySearchRequest(
                        search = it
                    )
                    _screenState.value = _screenState.value.copy(
                        loader = LoaderState.LOADING
                    )
                    searchCategoriesUseCase(request).collectLatest { result ->
                        _screenState.value = _screenState.value.copy(
                            loader = LoaderState.RENDER
                        )
                        if (result is ResultData.Success) {
                            _categories.value = _categories.value.copy(
                                categories = result.data?.categories,
                                providers = result.data?.providers
                            )
                        }
                    }
                }
        }
        job?.start()
    }

    fun eventDispatcher(intent: ProvidersIntent) {
        when (intent) {
            is ProvidersIntent.SearchProviderByTerm -> {
                // The term is emitted before the collector is relaunched, so the new StateFlow
                // subscription starts from this term.
                viewModelScope.launch {
                    searchTermFlow.emit(intent.searchTerm)
                    lookForProviderBySearchTerm()
                }
            }

            is ProvidersIntent.CancelSearch -> {
                // The search collector is stopped first so that a pending debounced search cannot
                // overwrite the category list requested next. The active category is then
                // reloaded, or category 0 if none was set.
                job?.cancel()
                job = null
                getCategories(_screenState.value.activeCategoryID ?: 0)
            }

            is ProvidersIntent.OnCategoryClicked -> {
                // A clicked category with a null id loads parent 0.
                getCategories(intent.cat.id ?: 0)
            }

            is ProvidersIntent.SetDefaultCategoryID -> {
                // Storing the id lets CancelSearch return to this category later.
                _screenState.value = screenState.value.copy(activeCategoryID = intent.catId)
                getCategories(intent.catId)
            }

            else -> {}
        }

    }

    /**
     * Each call launches its own coroutine and does not cancel earlier ones, so when calls
     * overlap, the result that arrives last sets the title and lists.
     */
    private fun getCategories(parentID: Int) {
        viewModelScope.launch {
            _screenState.value = _screenState.value.copy(
                loader = LoaderState.LOADING
            )
            getCategoriesUseCase(parentID).collectLatest { result ->
                _screenState.value = _screenState.value.copy(
                    loader = LoaderState.RENDER
                )
                if (result is ResultData.Success) {
                    // The screen title is the first category whose parent is the requested one
                    val title = result.data?.categories
                        ?.firstOrNull { it.parent == parentID }
                        ?.title
                    // Falls back to an empty title when the data is null or no category matches.
                    _screenState.value = _screenState.value.copy(
                        title = title ?: "",
                    )
                    _categories.value = _categories.value.copy(
                        categories = result.data?.categories,
                        providers = result.data?.providers
                    )
                }
            }
        }
    }
}
