/*
 * Drives a single "my home" screen. It keeps all screen data in one MutableStateFlow of
 * MyHomeUiState and changes it only by copying the current value. On creation it reads the home id
 * from the saved navigation arguments, starts loading the home, its favorites, balances and
 * limits, and chooses a payment route. The UI sends intents to eventDispatcher, which routes each
 * one to a private method. That method usually sets a loading flag, launches a use-case flow in
 * viewModelScope and folds Success or Error results back into the state. DeleteFavorite and
 * UpdateFavorite act on selectedFavorite, so ShowDeleteFavoriteDialog or SetSelectedFavorite must
 * have stored it first.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.myhome.data.model.actions.SnackBarType
import tj.alif.mobi.myhome.domain.usecase.MyHomePayUseCase
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase
import tj.alif.mobi.myhome.presentation.destinations.MyHomeScreenDestination
import tj.alif.mobi.myhome.presentation.intent.MyHomeIntent
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState
import tj.alif.mobi.myhome.presentation.viewmodel.MyHomeViewModel

@HiltViewModel
class MyHomeViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: MyHomeUseCase,
    private val favoriteUzUseCase: FavoritesUzUseCase,
    private val payUseCase: MyHomePayUseCase,
    private val testGroupUseCase: TestGroupUseCase
) : ViewModel(), MyHomeViewModel {

    /**
     * Single state holder exposed to the UI. Every write goes through update with copy, which
     * retries on contention, so writes from concurrent flow collectors replace only the fields
     * they name.
     */
    override val uiState = MutableStateFlow(MyHomeUiState())

    init {
        // The id is stored in state right away because deleteHome and renameHome read it later
        // from uiState.value.homeId rather than keeping their own copy.
        val myHomeId = MyHomeScreenDestination.argsFrom(savedStateHandle).myHomeId
        uiState.update {
            it.copy(
                homeId = myHomeId,
                loadingFavorites = true
            )
        }
        // Order matters: loadMyHome clears loadingFavorites, and loadHomeFavorites, called next,
        // sets it back to true. If the two calls were swapped, the flag would be false while
        // favorites are still loading.
        loadMyHome(myHomeId)
        loadHomeFavorites(myHomeId)
        // Values emitted by the balance refresh are discarded. Only the side effect of collecting
        // the flow counts here.
        favoriteUzUseCase.updateBalanceFavorites().launchIn(viewModelScope)
        // Limits load on the IO dispatcher, and nothing in this class writes their result into
        // uiState.
        viewModelScope.launch(Dispatchers.IO) {
            payUseCase.loadLimits(myHomeId)
        }
        val testGroup = testGroupUseCase.getTestGroup()
        // The payment screen to open depends on the user's test group
        uiState.update {
            // For example, a test group equal to "A" gives "payment_screen", and any other value
            // gives "payment_account_screen".
            it.copy(
                paymentRoute = if (testGroup == TestGroup.A.name) "payment_screen" else "payment_account_screen"
            )
        }
    }

    /**
     * Resets the one-shot UI signals after the screen has shown a dialog, snackbar or error.
     * selectedFavorite, favorites and isDeleteSuccess are left unchanged.
     */
    private fun closeIntent() {
        uiState.update {
            it.copy(
                loading = false,
                errorMessage = "",
                showDeleteDialog = false,
                isRenameSuccess = false,
                snackBarType = SnackBarType.DEFAULT
            )
        }
    }

    private fun deleteFavorite() {
        uiState.update {
            it.copy(
                loading = true
            )
        }
        // Uses the favorite stored by ShowDeleteFavoriteDialog. The loading flag is cleared only
        // by a Success or Error result, and any other emitted result leaves the state as it is.
        favoriteUzUseCase.deleteFavorites(uiState.value.selectedFavorite?.uuid ?: "")
            .onEach { result ->
                if (result is ResultData.Success) {
                    result.data.let {
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                snackBarType = SnackBarType.DELETE
                            )
                        }
                    }
                }
                // If the error has no message, calling toString on the null message writes the
                // text "null" into errorMessage.
                if (result is ResultData.Error) {
                    result.error.let {
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                snackBarType = SnackBarType.DEFAULT,
                                errorMessage = it.message.toString()
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun deleteHome() {
        uiState.update {
            it.copy(
                loading = true
            )
        }
        // On success, isDeleteSuccess becomes true. closeIntent never resets it, so it stays true
        // for the rest of this ViewModel's life.
        useCase.deleteHome(uiState.value.homeId).onEach { result ->
            if (result is ResultData.Success) {
                result.data.let {
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            isDeleteSuccess = true
                        )
                    }
                }
            }
            if (result is ResultData.Error) {
                result.error.let {
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            errorMessage = it.message.toString(),
                            isDeleteSuccess = false
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each emission of the favorites flow replaces the whole list and clears both loadingFavorites
     * and loadingBalance. This is the only place in the class that sets loadingBalance back to
     * false after UpdateBalance raises it.
     */
    private fun loadHomeFavorites(id: Int) {
        uiState.update {
            it.copy(
                loadingFavorites = true
            )
        }
        useCase.getHomeFavorites(id).onEach { favorites ->
            uiState.update {
                it.copy(
                    loadingFavorites = false,
                    favorites = favorites,
                    loadingBalance = false
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each emission replaces data with the newest home value. The loading flags are reset once,
     * before collection starts, and not after each emission.
     */
    private fun loadMyHome(id: Int) {
        uiState.update {
            it.copy(
                loading = false,
                loadingFavorites = false
            )
        }
        useCase.getMyHome(id).onEach { home ->
            uiState.update {
                it.copy(
                    data = home
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun renameHome(name: String) {
        uiState.update {
            it.copy(
                loading = true
            )
        }
        // Success sets isRenameSuccess together with the EDIT_HOME snackbar. Here the error may be
        // null, so the safe call turns a missing error into the text "null".
        useCase.renameHome(uiState.value.homeId, name).onEach { result ->
            if (result is ResultData.Success) {
                result.data.let {
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            isRenameSuccess = true,
                            snackBarType = SnackBarType.EDIT_HOME
                        )
                    }
                }
            }
            if (result is ResultData.Error) {
                val error = result.error
                uiState.update { state ->
                    state.copy(
                        loading = false,
                        errorMessage = error?.message.toString(),
                        isRenameSuccess = false
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Sends selectedFavorite as patched by the UpdateFavorite intent. When no favorite is
     * selected, no request is launched.
     */
    private fun updateFavorite() {
        uiState.update {
            it.copy(
                loading = true
            )
        }
        uiState.value.selectedFavorite?.let {
            favoriteUzUseCase.updateFavorite(
                it
            ).onEach { result ->
                if (result is ResultData.Success) {
                    result.data.let { _ ->
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                snackBarType = SnackBarType.EDIT
                            )
                        }
                    }
                }
                if (result is ResultData.Error) {
                    result.error.let { error ->
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                errorMessage = error.message.toString()
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The snapshot is taken before any update, so the diff below compares the old list against
     * newItems.
     */
    private fun uploadFavorites(newItems: List<FavoriteData>) {
        val favorites = uiState.value.favorites
        uiState.update {
            it.copy(
                loadingFavorites = true
            )
        }

        // Create favorites that are new in the list
        newItems.forEach { newFavorite ->
            val existsInDatabase = favorites.find { it.uuid == newFavorite.uuid }
            if (existsInDatabase == null) {
                // Each create or delete request runs as its own flow. Their results are not read,
                // and nothing waits for them to finish.
                favoriteUzUseCase.createFavorite(newFavorite).launchIn(viewModelScope)
            }
        }

        // Delete favorites that were removed from the list
        favorites.forEach { existingFavorite ->
            val existsInNewList = newItems.find { it.uuid == existingFavorite.uuid }
            if (existsInNewList == null) {
                favoriteUzUseCase.deleteFavorites(existingFavorite.uuid).launchIn(viewModelScope)
            }
        }
        favoriteUzUseCase.updateBalanceFavorites().launchIn(viewModelScope)
        // State switches to newItems right away, without waiting for the create and delete
        // requests above to complete.
        uiState.update {
            it.copy(
                loadingFavorites = false,
                favorites = newItems
            )
        }
    }

    /**
     * Single entry point for UI intents. Each branch either updates state directly or calls the
     * private method that owns that operation.
     */
    override fun eventDispatcher(intent: MyHomeIntent) {
        when (intent) {
            is MyHomeIntent.DeleteFavorite -> deleteFavorite()
            is MyHomeIntent.RenameHome -> renameHome(intent.name)
            is MyHomeIntent.ShowDeleteFavoriteDialog -> uiState.update {
                it.copy(
                    showDeleteDialog = true,
                    selectedFavorite = intent.favoriteData
                )
            }

            is MyHomeIntent.UpdateFavorite -> {
                // Patches only payeeAccount and amount on the currently selected favorite. If none
                // is selected, the copy stays null.
                uiState.update {
                    it.copy(
                        selectedFavorite = it.selectedFavorite?.copy(
                            payeeAccount = intent.account,
                            amount = intent.amount.toInt()
                        )
                    )
                }
                updateFavorite()
            }

            is MyHomeIntent.UploadFavorites -> uploadFavorites(intent.item)
            MyHomeIntent.CloseIntent -> closeIntent()
            MyHomeIntent.DeleteMyHome -> deleteHome()
            MyHomeIntent.ShowDeletePopUp -> uiState.update {
                it.copy(
                    showDeleteDialog = true
                )
            }

            is MyHomeIntent.SetSelectedFavorite -> uiState.update {
                // Besides storing the favorite, this also sets isRenameSuccess to true.
                // closeIntent clears that flag again.
                it.copy(
                    selectedFavorite = intent.favoriteData,
                    isRenameSuccess = true
                )
            }

            MyHomeIntent.UpdateBalance -> {
                uiState.update {
                    it.copy(
                        loading = true,
                        loadingBalance = true
                    )
                }
                // The empty onEach drops every emission. The refreshed balances reach the state
                // only if the favorites flow in loadHomeFavorites emits again.
                favoriteUzUseCase.updateBalanceFavorites().onEach { }.launchIn(viewModelScope)

            }
        }
    }
}
