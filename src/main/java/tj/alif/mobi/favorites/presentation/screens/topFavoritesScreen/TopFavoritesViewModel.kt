/*
 * Holds two separate Compose-observable screen states, one for favorites and one for auto
 * payments, and fills each from a flow supplied by its use case. Each load function launches a
 * coroutine in viewModelScope, marks its state LOADING, then turns every Resource emission into a
 * loader value plus data or an error message. The two states share nothing, so either load can run
 * first or alone.
 */
package tj.alif.mobi.favorites.presentation.screens.topFavoritesScreen

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.domain.usecase.favorites.FavoritesUseCase
import tj.alif.mobi.favorites.domain.AutoPaymentsUseCase
import tj.alif.mobi.favorites.presentation.model.uiState.AutoPaymentsState
import tj.alif.mobi.favorites.presentation.model.uiState.FavoritesState

@HiltViewModel
class TopFavoritesViewModel @Inject constructor(
    private val favoritesUseCase: FavoritesUseCase,
    private val autoPaymentsUseCase: AutoPaymentsUseCase,
) : ViewModel() {

    /**
     * Only this class writes the state; the screen reads it through the read-only State below.
     */
    private val _state = mutableStateOf(FavoritesState())
    val state: State<FavoritesState> = _state

    private val _autoPaymentState = mutableStateOf(AutoPaymentsState())
    val autoPaymentsState: State<AutoPaymentsState> = _autoPaymentState

    fun loadAutoPayments() {
        viewModelScope.launch {
            // Set before collecting so the screen shows loading even before the flow's first
            // emission.
            _autoPaymentState.value = autoPaymentsState.value.copy(loader = LoaderState.LOADING)

            autoPaymentsUseCase.getAutoPayments().collectLatest {
                when (it) {
                    is Resource.Error -> {
                        // copy keeps the auto payments already loaded, so a failed refresh changes
                        // only the loader and message.
                        _autoPaymentState.value = autoPaymentsState.value.copy(
                            loader = LoaderState.ERROR,
                            message = it.message.orEmpty()
                        )
                    }

                    is Resource.Loading -> {
                        _autoPaymentState.value = autoPaymentsState.value.copy(loader = LoaderState.LOADING)
                    }

                    is Resource.Success -> {
                        // A null model counts as an empty list: null or no items gives EMPTY with
                        // an empty list, while three items give RENDER with those three.
                        _autoPaymentState.value = autoPaymentsState.value.copy(
                            loader = if (it.model.orEmpty().isEmpty()) LoaderState.EMPTY
                            else LoaderState.RENDER,
                            autoPayments = it.model.orEmpty()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    fun loadFavorites() {
        viewModelScope.launch {
            _state.value = state.value.copy(loader = LoaderState.LOADING)

            favoritesUseCase.loadFavorites().collectLatest {
                when (it) {
                    is Resource.Error -> {
                        // Earlier favorites stay in the state; only the loader and message change.
                        _state.value = state.value.copy(
                            loader = LoaderState.ERROR,
                            message = it.message.orEmpty()
                        )
                    }

                    is Resource.Loading -> {
                        _state.value = state.value.copy(loader = LoaderState.LOADING)
                    }

                    is Resource.Success -> {
                        // Same rule as auto payments: a null or empty list gives EMPTY, anything
                        // else gives RENDER.
                        _state.value = state.value.copy(
                            loader = if (it.model.orEmpty().isEmpty()) LoaderState.EMPTY
                            else LoaderState.RENDER,
                            favorites = it.model.orEmpty()
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
