/*
 * Backs the favorites screen with a Compose state that holds the list, its loaders, the edit
 * dialog and navigation, plus a separate snackbar message. The UI sends intents to
 * eventDispatcher, which routes each one to a private method. Most of those methods launch a
 * coroutine in viewModelScope, collect a flow from FavoritesUseCase and replace the state with a
 * copy. Init must be dispatched first to start the list load and the snackbar collector. During a
 * drag, onMove reorders only the in-memory list, and OnDragEnd then sends that order to the use
 * case.
 */
package tj.alif.mobi.favorites.presentation.screens.favorite

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.swap
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.domain.usecase.favorites.FavoritesUseCase
import tj.alif.mobi.favorites.presentation.model.intent.FavoritesIntent
import tj.alif.mobi.favorites.presentation.model.uiState.FavoritesState

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val favoritesUseCase: FavoritesUseCase,
) : ViewModel() {

    /**
     * Updates never mutate FavoritesState in place: each one assigns a copy, so Compose sees a new
     * value.
     */
    private val _state = mutableStateOf(FavoritesState())
    val state: State<FavoritesState> = _state

    /**
     * An empty string means there is nothing to show. It is filled only by loadSnackBarMessage and
     * cleared by OnResetMessage.
     */
    private val _successSnackBarMessage = mutableStateOf("")
    val successSnackBarMessage: State<String> = _successSnackBarMessage

    private fun deleteFavorite(id: String) {
        viewModelScope.launch {
            // Loading shows the screen loader. Success replaces the list with the returned one.
            // Any other resource only hides the loader, and the list is left as it was.
            favoritesUseCase.deleteFavorite(id).collect { resource ->
                if (resource is Resource.Loading) {
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.LOADING
                    )
                } else if (resource is Resource.Success){
                    // A null model counts as an empty list. An empty result switches the list
                    // loader to EMPTY; otherwise the loader keeps its current value.
                    val data = resource.model ?: emptyList()
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.RENDER,
                        loader = if (data.isEmpty()) LoaderState.EMPTY else state.value.loader,
                        favorites = data
                    )
                } else {
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.RENDER
                    )
                }

                // This runs after every emission, Loading included, not only after success.
                favoritesUseCase.resetSnackBarMessage()
            }
        }
    }

    // A fresh lambda is created on each access
    private val swapFunction: (Int, Int) -> Unit
        get() = { from, to -> swapFavoriteItems(from, to) }

    /**
     * Only local state changes here; nothing is stored until OnDragEnd passes the current list to
     * updateFavoriteOrder.
     */
    private fun swapFavoriteItems(from: Int, to: Int) {
        val swappedList = state.value.favorites.swap(from, to)
        _state.value = state.value.copy(favorites = swappedList)
    }

    private fun loadFavorites() {
        viewModelScope.launch {
            // This is set before collecting, so the list shows its loader even before the flow's
            // first emission.
            _state.value = state.value.copy(loader = LoaderState.LOADING)
            favoritesUseCase.loadFavorites().collectLatest { resource ->
                if (resource is Resource.Success) {
                    val loadedFavorites = resource.model ?: emptyList()
                    // For example, zero loaded items give EMPTY and three items give RENDER.
                    val loaderState =
                        if (loadedFavorites.isEmpty()) LoaderState.EMPTY else LoaderState.RENDER

                    _state.value = state.value.copy(
                        loader = loaderState,
                        favorites = loadedFavorites
                    )
                } else if (resource is Resource.Error) {
                    // On error, the list kept in state is left unchanged, and a null message is
                    // stored as "".
                    _state.value = state.value.copy(
                        loader = LoaderState.ERROR,
                        message = resource.message ?: ""
                    )
                } else if (resource is Resource.Loading) {
                    _state.value = state.value.copy(loader = LoaderState.LOADING)
                }
            }
        }
    }

    private fun loadSnackBarMessage() {
        viewModelScope.launch {
            // This collector lives as long as viewModelScope. Each Init dispatch starts a new one
            // alongside any earlier collectors.
            favoritesUseCase.getSnackBarSuccessMessage().collect { message ->
                if (!message.isNullOrEmpty()) {
                    _successSnackBarMessage.value = message
                }
            }
        }
    }

    private fun saveFavorite(data: FavoriteData) {
        viewModelScope.launch {
            favoritesUseCase.updateFavorite(data).collectLatest { resource ->
                if (resource is Resource.Loading) {
                    // The edit dialog closes and its data is cleared as soon as the save starts,
                    // not when it finishes.
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.LOADING,
                        editableFavoriteData = null,
                        openEditDialog = false
                    )
                } else if (resource is Resource.Success) {
                    val data = resource.model ?: emptyList()
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.RENDER,
                        favorites = data
                    )
                } else if (resource is Resource.Error) {
                    // On error or any other resource, the favorites are left unchanged and no
                    // message is set here.
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.RENDER,
                    )
                } else {
                    _state.value = state.value.copy(
                        screenLoader = LoaderState.RENDER,
                    )
                }

                favoritesUseCase.resetSnackBarMessage()
            }
        }
    }

    fun eventDispatcher(event: FavoritesIntent) {
        when (event) {
            is FavoritesIntent.Init -> {
                loadFavorites()
                loadSnackBarMessage()
            }

            is FavoritesIntent.OnDragEnd -> {
                // The screen loader stays up for the whole suspending order update. The list sent
                // is whatever the drag left in state.
                viewModelScope.launch {
                    _state.value = state.value.copy(screenLoader = LoaderState.LOADING)
                    favoritesUseCase.updateFavoriteOrder(state.value.favorites)
                    _state.value = state.value.copy(screenLoader = LoaderState.RENDER)
                }
            }

            is FavoritesIntent.OnEditFavorite -> {
                // This lookup runs on the caller's thread without a coroutine. Its result goes
                // straight into the dialog state.
                val favorite =
                    favoritesUseCase.getFavoriteById(event.id)

                _state.value = state.value.copy(
                    editableFavoriteData = favorite,
                    openEditDialog = true
                )
            }


            is FavoritesIntent.OnSaveFavorite -> {
                saveFavorite(event.data)
            }

            is FavoritesIntent.OnDelete -> {
                deleteFavorite(event.id)
            }

            is FavoritesIntent.NavigateTo -> {
                // The navigation intent is kept in state for the UI to act on.
                _state.value = state.value.copy(navigation = event.intent)
            }

            is FavoritesIntent.OnResetMessage -> {
                _successSnackBarMessage.value = ""
            }

            is FavoritesIntent.OnDismissAlert -> {
                // Dismissing drops the favorite being edited, so reopening the dialog looks it up
                // again by id.
                _state.value = state.value.copy(
                    editableFavoriteData = null,
                    openEditDialog = false
                )
            }
            else -> {}
        }
    }

    /**
     * Called for each step of a drag. It goes through swapFunction, which only forwards to
     * swapFavoriteItems.
     */
    fun onMove(from: Int, to: Int) {
        swapFunction(from, to)
    }
}
