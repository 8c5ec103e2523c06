/*
 * Backs a screen with a list of pinned (favorite) card transfers and a paged list of frequent
 * "top" transfers, driven by intents passed to onEventDispatcher. UI flags and selections live in
 * one immutable state that is changed only through update and copy, while the search text and the
 * paged top transfers have their own StateFlows for the screen to collect. Pinning a top transfer
 * first validates its destination, either as a shortcut or as a card number. The validated data is
 * stored in state, and createFavorite then reads it back from there. Successful creates and
 * deletes reload the top transfers, and debounced search changes rerun both the pinned search and
 * the top-transfer load.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class FavoriteTransferViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val favoritesUseCase: FavoritesUzUseCase
) : ViewModel() {

    /**
     * Every write goes through update with copy, which retries atomically, so results arriving
     * from several coroutines do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(FavoriteTransferUIState())
    val uiState: StateFlow<FavoriteTransferUIState> = _uiState

    /**
     * loadPinnedTransfers, searchPinnedTransfer and loadTopTransfer read this at call time, so
     * each request uses the most recently set text.
     */
    private val _searchTextState: MutableStateFlow<String> = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState

    /**
     * Starts empty; loadTopTransfer first puts an all-loading placeholder here, then each
     * PagingData the use case emits.
     */
    private val _pagingState: MutableStateFlow<PagingData<FrequentTransferData>> =
        MutableStateFlow(value = PagingData.empty())
    val pagingState: StateFlow<PagingData<FrequentTransferData>> = _pagingState

    /**
     * Kept so that a newer load or search can cancel the previous one; otherwise an older load
     * could keep emitting into _pagingState after a newer one has started.
     */
    private var topTransferJob: Job? = null
    private var searchJob: Job? = null

    private fun checkShortcut(
        cardBin: String
    ) {
        // Results other than Success are ignored, so a failed validation pins nothing and leaves
        // the state unchanged.
        transferUseCase.validationShortCut(cardBin).onEach { result ->
            if (result is ResultData.Success) {
                _uiState.update {
                    it.copy(
                        cardNumber = cardBin,
                        cardBin = result.data,
                        destAddressMethod = "shortcut",
                    )
                }

                // createFavorite takes no arguments and reads cardNumber, cardBin and
                // destAddressMethod from state, so it must run only after this update.
                createFavorite()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the favorite request entirely from the current state. If cardBin is null,
     * maskedNumber, the holder name and the gate all become empty strings. The type
     * "transferPinned" is the same one the pinned loads and searches filter on.
     */
    private fun createFavorite() {
        val cardBin = _uiState.value.cardBin
        val maskedNumber = cardBin?.maskedNumber ?: ""
        // TRANSFER.name is "TRANSFER", so this sends "transfer".
        val operationName = OperationType.TRANSFER.name.lowercase()
        val destAddressMethod = _uiState.value.destAddressMethod
        val cardHolderName = cardBin?.cardHolderName ?: ""
        val gate = cardBin?.gate ?: ""

        val requestData = FavoriteData(
            gate = gate,
            payeeAccountName = cardHolderName,
            payeeAccount = _uiState.value.cardNumber,
            destAddressMethod = destAddressMethod,
            toView = maskedNumber,
            operationType = operationName,
            type = "transferPinned",
            method = "card"
        )

        favoritesUseCase.createFavorite(requestData).onEach { result ->
            if (result is ResultData.Success) {
                // Clears the validated card so a later pin cannot reuse it, then refreshes only
                // the top transfers, not the pinned list.
                _uiState.update { it.copy(cardNumber = "", cardBin = null) }
                loadTopTransfer()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same flow as checkShortcut, but uses card validation and records the method as "pan".
     */
    private fun createPinnedTransfer(
        cardBin: String
    ) {
        transferUseCase.validationCardBin(cardBin).onEach { result ->
            if (result is ResultData.Success) {
                _uiState.update {
                    it.copy(
                        cardNumber = cardBin,
                        cardBin = result.data,
                        destAddressMethod = "pan"
                    )
                }

                createFavorite()
            }
        }.launchIn(viewModelScope)
    }

    private fun deletePinnedTransfer(
        uuid: String
    ) {
        // Deletes by uuid; on success, only the top transfers are reloaded.
        favoritesUseCase.deleteFavorites(
            uuid = uuid
        ).onEach {
            if (it is ResultData.Success) {
                loadTopTransfer()
            }
        }.launchIn(viewModelScope)
    }

    private fun deleteTopTransfer(
        id: String
    ) {
        // On success, a snackbar is requested through state before the paged list is reloaded.
        transferUseCase.deleteTopTransfer(
            id = id
        ).onEach {
            if (it is ResultData.Success) {
                _uiState.update {
                    it.copy(
                        showSnackbarState = true
                    )
                }
                loadTopTransfer()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The loading flag is set before the cache query and is cleared by the first emission. Each
     * later cache emission replaces the list and the empty flag again.
     */
    private fun loadPinnedTransfers() {

        _uiState.update {
            it.copy(
                loadingPinnedTransfer = true
            )
        }

        favoritesUseCase.loadCachedPinnedTransfers(
            type = "transferPinned",
            search = searchTextState.value
        ).onEach { list ->
            _uiState.update {
                it.copy(
                    loadingPinnedTransfer = false,
                    emptyPinnedTransfers = list.isEmpty(),
                    pinnedTransfers = list,
                )
            }
            // Nothing cached yet: fetch pinned transfers from the server
            if (list.isEmpty()) favoritesUseCase.loadPinnedTransferAsync(
                "transferPinned",
                ""
            )
                .launchIn(viewModelScope)
        }.launchIn(viewModelScope)

    }

    private fun loadTopTransfer() {
        // Cancelling here also drops the pages cached in the old job's scope.
        topTransferJob?.cancel()
        topTransferJob = viewModelScope.launch {
            // Publishing an empty list whose refresh, prepend and append states are all Loading
            // makes the screen show loading instead of stale items from the previous query.
            _pagingState.value = PagingData.empty(
                sourceLoadStates = LoadStates(
                    refresh = LoadState.Loading,
                    prepend = LoadState.Loading,
                    append = LoadState.Loading,
                )
            )
            // cachedIn keeps loaded pages in this load's scope, so collectors that resubscribe reuse
            // them rather than triggering a new network load.
            transferUseCase.loadTopTransfers(
                params = FrequentTransferRequest(
                    destAccountType = "card",
                    excludedDestAccountGate = Gate.ATTO.type,
                    search = searchTextState.value
                )
            )
                .cachedIn(this)
                .collect {
                    _pagingState.value = it
                }
        }
    }

    /**
     * Works like loadPinnedTransfers but has no server fallback. Each call starts a new collector
     * that later searches do not cancel.
     */
    private fun searchPinnedTransfer() {

        _uiState.update {
            it.copy(
                loadingPinnedTransfer = true
            )
        }

        favoritesUseCase.searchPinnedTransfers(
            type = "transferPinned",
            search = searchTextState.value
        )
            .onEach { list ->
                _uiState.update {
                    it.copy(
                        loadingPinnedTransfer = false,
                        emptyPinnedTransfers = list.isEmpty(),
                        pinnedTransfers = list
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for screen events; each branch either edits state directly or starts one
     * of the private flows above.
     */
    fun onEventDispatcher(
        intent: FavoriteTransferIntent
    ) {
        when (intent) {

            FavoriteTransferIntent.LoadPinnedTransfers -> loadPinnedTransfers()
            FavoriteTransferIntent.LoadTopTransfers -> loadTopTransfer()
            is FavoriteTransferIntent.ChangePopupMenuState -> {
                _uiState.update {
                    it.copy(
                        popupMenuController = intent.value
                    )
                }
            }

            is FavoriteTransferIntent.ChangeDeleteDialog -> {
                _uiState.update {
                    it.copy(
                        showDeleteDialog = intent.value
                    )
                }
            }

            is FavoriteTransferIntent.SelectTopTransfer -> {
                // The selection is saved before any action runs, because the Delete confirmation
                // later reads selectedTopTransfer from state.
                _uiState.update {
                    it.copy(
                        selectedTopTransfer = intent.value,
                        popupMenuController = false
                    )
                }

                when (intent.action) {
                    PopUpAction.Pin -> {
                        // Only "shortcut" goes through shortcut validation; any other method is
                        // treated as a card number.
                        if (intent.value.destAccountAddressMethod == "shortcut") {
                            checkShortcut(intent.value.destAccount)
                        } else {
                            createPinnedTransfer(intent.value.destAccount)
                        }
                    }

                    PopUpAction.Unpin -> {

                    }

                    PopUpAction.Rename -> {

                    }

                    // This only opens the dialog; the actual delete waits for the
                    // DeleteTopTransfer intent.
                    PopUpAction.Delete -> {
                        _uiState.update {
                            it.copy(
                                showDeleteDialog = true
                            )
                        }
                    }
                }
            }

            is FavoriteTransferIntent.SelectPinnedTransfer -> {
                _uiState.update {
                    it.copy(
                        selectedPinnedTransfer = intent.value,
                        popupMenuController = false
                    )
                }
                // Selecting a pinned transfer deletes it right away, with no confirmation step.
                deletePinnedTransfer(intent.value.uuid)
            }

            FavoriteTransferIntent.DeleteTopTransfer -> {
                _uiState.update {
                    it.copy(
                        showDeleteDialog = false
                    )
                }
                // Uses the id saved by SelectTopTransfer, converted with toString.
                deleteTopTransfer(_uiState.value.selectedTopTransfer?.id.toString())
            }

            is FavoriteTransferIntent.SearchChange -> {
                // The text is stored before collection restarts. Because searchTextState is a
                // StateFlow, the new collector receives the latest text. After 1000 ms with no
                // change, it runs both searches. For example, typing "a" and then "ab" within a
                // second cancels the first job, so only "ab" is searched.
                _searchTextState.update { intent.value }
                searchJob?.cancel()
                searchJob = searchTextState
                    .debounce(1000)
                    .onEach {
                        searchPinnedTransfer()
                        loadTopTransfer()
                    }.launchIn(viewModelScope)
            }

            is FavoriteTransferIntent.ChangeSnackbarState -> {
                // The screen calls this to clear the flag once the snackbar has been shown, so the
                // same flag can trigger it again.
                _uiState.update {
                    it.copy(
                        showSnackbarState = intent.value
                    )
                }
            }

            is FavoriteTransferIntent.ChangeSnackbarTitle -> {
                _uiState.update {
                    it.copy(
                        snackbarTitle = intent.value
                    )
                }
            }
        }
    }
}
