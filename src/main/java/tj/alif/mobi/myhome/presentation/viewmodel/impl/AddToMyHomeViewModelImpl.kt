/*
 * Keeps the state of a screen where the user picks which saved payment favorites belong to a home,
 * and where the user can search payment providers. On creation it reads the home from the
 * navigation arguments. It then starts separate flows that fill the general favorites, the home's
 * favorites and the provider categories, and each flow clears its own loading flag when it emits.
 * Typed text passes through a debounced flow that either searches providers or reloads the
 * categories. Add and remove intents only move items between the two favorite lists in memory, and
 * every result ends up in the single uiState flow.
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
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.providers.PaymentProvidersUseCase
import tj.alif.mobi.myhome.data.model.response.MyHomeData
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase
import tj.alif.mobi.myhome.presentation.destinations.AddFavoriteToMyHomeDestination
import tj.alif.mobi.myhome.presentation.intent.AddToMyHomeIntent
import tj.alif.mobi.myhome.presentation.state.AddToMyHomeUiState
import tj.alif.mobi.myhome.presentation.viewmodel.AddToMyHomeViewModel

@HiltViewModel
class AddToMyHomeViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val myHomeUseCase: MyHomeUseCase,
    private val favoriteUseCase: FavoritesUzUseCase,
    private val providerUseCase: PaymentProvidersUseCase
) : ViewModel(),AddToMyHomeViewModel {

    /**
     * Every loader and intent writes through update on copies, so emissions from different flows
     * change only their own fields.
     */
    override val uiState: MutableStateFlow<AddToMyHomeUiState> = MutableStateFlow(AddToMyHomeUiState())
    /**
     * Kept apart from uiState.searchText: the state field echoes input at once, while this flow
     * feeds the debounce.
     */
    private val searchText = MutableStateFlow("")
    private var searchJob: Job? = null

    init {
        // Read before the loaders because loadFavoritesByHome needs the home's categoryId.
        val data: MyHomeData = AddFavoriteToMyHomeDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(home = data)
        }
        loadFavorites()
        loadFavoritesByHome(data.categoryId)
        loadProviderCategory()
        initSearch()
    }

    private fun initSearch(){
        // Only the last value after 300 ms without new input is handled.
        searchText.debounce(300).onEach {
            // Only three or more characters start a search. For example, "ab" changes nothing and
            // keeps the current list, while an empty string ends search mode and reloads the
            // categories.
            if (it.isNotEmpty() && it.length > 2) searchProvider()
            if (it.isEmpty()) {
                uiState.update {
                    it.copy(isSearch = false)
                }
                loadProviderCategory()
            }
        }.launchIn(viewModelScope)
    }

    private fun loadFavorites(){
        uiState.update { it.copy(
            loadingProviders = true
        ) }
        // Keeps only favorites whose operationType is "payment". This flow shares the
        // loadingProviders flag with the category and search loaders.
        myHomeUseCase.getFavorites().onEach {
            uiState.update {uiState->
                uiState.copy(
                    loadingProviders = false, favorites = it.filter { favorite: FavoriteData -> favorite.operationType == "payment" }
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadFavoritesByHome(id: Int){
        uiState.update { it.copy(
            loadingHomeFav = true
        ) }
        myHomeUseCase.getHomeFavorites(id).onEach {
            // If the home list already holds items, for example one the user added before the
            // response arrived, the set union keeps them. Items equal to loaded ones appear once.
            if (uiState.value.myHomeFavorites.isNotEmpty()){
                val union = it.union(uiState.value.myHomeFavorites.toSet()).toList()
                uiState.update { uiState->
                    uiState.copy(
                        loadingHomeFav = false, myHomeFavorites = union
                    )
                }
            } else {
                uiState.update { uiState->
                    uiState.copy(
                        loadingHomeFav = false, myHomeFavorites = it
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun loadProviderCategory(){
        uiState.update { it.copy(
            loadingProviders = true
        ) }
        // Each emission replaces the categories, including results from an earlier search.
        providerUseCase.getProviders(
            0, true
        ).onEach {
            uiState.update { uiState ->
                uiState.copy(
                    loadingProviders = false, categories = it
                )
            }
        }.launchIn(viewModelScope)
    }
    
    private fun searchProvider(){
        // Cancelling the previous search keeps an older, slower response from overwriting the
        // newer results.
        searchJob?.cancel()
        uiState.update { it.copy(
            loadingProviders = true, isSearch = true
        ) }
        searchJob = providerUseCase.searchProvider(
            search = searchText.value
        ).onEach {
            if (it is ResultData.Success) uiState.update { uiState ->
                val data: List<BaseProvider> = it.data
                uiState.copy(
                    loadingProviders = false, categories = data
                )
            }
            // On error the list is emptied rather than left showing stale results.
            if (it is ResultData.Error) uiState.update { uiState ->
                val error = it.error

                uiState.copy(
                    loadingProviders = false, categories = emptyList()
                )
            }
        }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: AddToMyHomeIntent) {
        if (intent is AddToMyHomeIntent.AddFavorite){
            // The copy gets the home's categoryId, which is null if there is no home. The removal
            // below uses the unmodified intent object, so it matches the entry by equality.
            val data = intent.favoriteData.copy(categoryId = uiState.value.home?.categoryId)
            val myHomeFavorites = uiState.value.myHomeFavorites + data
            val favorites = uiState.value.favorites.toMutableList().apply {
                remove(intent.favoriteData)
            }
            uiState.update {
                it.copy(
                    myHomeFavorites = myHomeFavorites, favorites = favorites
                )
            }
        } else if (intent is AddToMyHomeIntent.RemoveFavorite) {
            val myHomeFavorites = uiState.value.myHomeFavorites.toMutableList().apply {
                // Matched by uuid, because the stored copy may differ from the intent's object in
                // categoryId.
                removeIf { it.uuid == intent.favoriteData.uuid }
            }
            val favorites = uiState.value.favorites.toMutableList().apply {
                // The item goes back to the end of the general list with categoryId set to 0.
                add(intent.favoriteData.copy(categoryId = 0))
            }
            uiState.update {
                it.copy(
                    myHomeFavorites = myHomeFavorites, favorites = favorites
                )
            }
        } else if (intent is AddToMyHomeIntent.Search){
            uiState.update {
                it.copy(
                    searchText = intent.title
                )
            }
            // StateFlow drops a value equal to the current one, so repeating the same title does
            // not start a second search.
            viewModelScope.launch {
                searchText.emit(intent.title)
            }
        }
    }
}
