/*
 * Drives the favorites screen through a single FavoritesUIState flow. On creation it starts a
 * balance refresh, picks the payment route from the test group and loads cached favorites. UI
 * events arrive as FavoritesIntent values through onEventDispatcher, which either sets simple UI
 * flags or starts a use-case flow whose emissions update the state within viewModelScope. Editing
 * depends on call order: ChangeSelectedFavorite must store a favorite before SaveChangedFavorite,
 * otherwise the save does nothing.
 */
package tj.alif.mobi.favorites.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.favorites.presentation.viewmodels.intents.FavoritesIntent
import tj.alif.mobi.favorites.presentation.viewmodels.uistates.FavoritesUIState

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val useCase: FavoritesUzUseCase,
    private val testGroupUseCase: TestGroupUseCase,
) : ViewModel() {


    private val _uiState = MutableStateFlow(FavoritesUIState())
    val uiState: StateFlow<FavoritesUIState> = _uiState

    init {
        // The flow is launched but its emissions are not read here. It is cancelled together with
        // viewModelScope.
        useCase.updateBalanceFavorites().launchIn(viewModelScope)
        val testGroup = testGroupUseCase.getTestGroup()
        // Test group A routes payments to "payment_screen". Any other group string, including an
        // unrecognised one, goes to "payment_account_screen".
        _uiState.update {
            it.copy(
                testGroup = testGroup,
                paymentRoute = if (testGroup == TestGroup.A.name) "payment_screen" else "payment_account_screen"
            )
        }
        // Loading goes through the same dispatcher the UI uses, so the first load and later
        // reloads share one path.
        onEventDispatcher(FavoritesIntent.LoadFavorites)
    }

    /**
     * Sets loading before the request and clears it on each emission, whatever the result type.
     */
    private fun updateFavorite(favorite: FavoriteData) {
        _uiState.update { it.copy(loading = true) }
        useCase
            .updateFavorite(favorite).onEach {
                _uiState.update { it.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: FavoritesIntent) {
        when (intent) {
            FavoritesIntent.LoadFavorites -> {
                // loadingFavorites is cleared on each emitted list, so a cached flow that emits
                // again keeps replacing favorites.
                _uiState.update { it.copy(loadingFavorites = true) }
                useCase
                    .loadCachedFavoritesWithOutCategory()
                    .onEach { list ->
                        _uiState.update { it.copy(favorites = list, loadingFavorites = false) }
                    }
                    .launchIn(viewModelScope)
            }

            is FavoritesIntent.ChangePopupState -> {
                _uiState.update { it.copy(popupMenuControl = intent.value) }
            }

            is FavoritesIntent.OpenDeleteDialog -> {
                _uiState.update { it.copy(showDeleteDialog = intent.value) }
            }

            is FavoritesIntent.ChangeSelectedFavorite -> {
                _uiState.update { it.copy(selectedFavorite = intent.favorite) }
            }

            is FavoritesIntent.DeleteFavorite -> {
                // The dialog closes before the request is made. The snackbar appears only for a
                // ResultData.Success, and any other result leaves the state unchanged.
                _uiState.update { it.copy(showDeleteDialog = false) }
                useCase
                    .deleteFavorites(intent.id)
                    .onEach { data ->
                        if (data is ResultData.Success) {
                            val isSuccess = data.data
                            _uiState.update {
                                it.copy(
                                    showSnackbarState = true
                                )
                            }
                        }
                    }.launchIn(viewModelScope)
            }

            is FavoritesIntent.ChangeSnackbarState -> {
                _uiState.update { it.copy(showSnackbarState = intent.value) }
            }

            is FavoritesIntent.SaveChangedFavorite -> {
                // Does nothing when no favorite is selected. Otherwise the intent's title and
                // amount replace those of the selected favorite, with the amount converted by
                // Utils.somoniToDiram before saving.
                _uiState.value.selectedFavorite?.let {
                    updateFavorite(
                        it.copy(
                            title = intent.title,
                            amount = Utils.somoniToDiram(intent.amount),
                        ),
                    )
                }
            }
        }
    }

}
