/*
 * Lets the user pin frequent card transfers as favorites and unpin them again, driven by intents
 * passed to onEventDispatcher. To pin, it validates the chosen destination (as a shortcut or as a
 * card number), stores the result in _uiState, and then createFavorite reads that state back to
 * build the favorite. Each successful create or delete reloads the paged top-transfer list in
 * _pagingState. Cached top transfers and pinned transfers are collected into uiState instead.
 * Non-success results from any use case are ignored.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.editfavoritetransfer

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class EditFavoriteTransferViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val favoritesUseCase: FavoritesUzUseCase,
) : ViewModel() {

    /**
     * Besides the lists, this state carries the validated card from the validation step to
     * createFavorite, so that step must run after the state update.
     */
    private val _uiState = MutableStateFlow(EditFavoriteTransferUIState())
    val uiState: StateFlow<EditFavoriteTransferUIState> get() = _uiState

    private val _pagingState = MutableStateFlow(PagingData.empty<FrequentTransferData>())
    val pagingState: StateFlow<PagingData<FrequentTransferData>> =
        _pagingState

    /**
     * Holds only the current paging collection, so each reload can cancel the previous one before
     * a new one starts writing _pagingState.
     */
    private var topTransferJob: Job? = null


    init {
        loadTopTransfer()
    }

    /**
     * On success it stores the input as cardNumber, the validation data as cardBin and the method
     * "shortcut", then pins it. Any other result is dropped, so no favorite is created.
     */
    private fun checkShortcut(cardBin: String) {
        transferUseCase.validationShortCut(cardBin).onEach { result ->
            when (result) {
                is ResultData.Success -> {
                    _uiState.update {
                        it.copy(
                            cardNumber = cardBin,
                            cardBin = result.data,
                            destAddressMethod = "shortcut"
                        )
                    }
                    // Called after the update because createFavorite takes its input from
                    // _uiState.value, not from parameters.
                    createFavorite()
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    private fun createFavorite() {
        val cardBin = _uiState.value.cardBin
        val destAddressMethod = uiState.value.destAddressMethod
        val cardNumber = _uiState.value.cardNumber

        // If no cardBin is set, the masked number, gate and holder name all fall back to empty
        // strings instead of failing.
        val maskedPan = cardBin?.maskedNumber ?: ""
        val cardPayWayCode = cardBin?.gate ?: ""
        val sourceCardHolderName = cardBin?.cardHolderName ?: ""
        val operationType = OperationType.TRANSFER.name.lowercase()

        val payload = FavoriteData(payeeAccountName = sourceCardHolderName,
            payeeAccount = cardNumber,
            operationType = operationType,
            method = "card",
            destAddressMethod = destAddressMethod,
            toView = maskedPan,
            gate = cardPayWayCode,
            type = "transferPinned")

        // On success, clears the selected card and reloads the paged list so the new pin is
        // reflected.
        favoritesUseCase.createFavorite(payload).onEach { result ->
            when (result) {
                is ResultData.Success -> {
                    // Clear the selected card before reloading the list
                    _uiState.update {
                        it.copy(
                            cardNumber = "",
                            cardBin = null
                        )
                    }
                    loadTopTransfer()
                }

                else -> {
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Does the same as checkShortcut, except it validates the input as a card number and records
     * the method "pan".
     */
    private fun createPinnedTransfer(cardBin: String) {
        transferUseCase.validationCardBin(cardBin).onEach { result ->
            when (result) {
                is ResultData.Success -> {
                    _uiState.update {
                        it.copy(
                            cardNumber = cardBin,
                            cardBin = result.data,
                            destAddressMethod = "pan"
                        )
                    }
                    createFavorite()
                }

                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Deletes the favorite by uuid and reloads the paged list only on success.
     */
    private fun deletePinnedTransfer(uuid: String) {
        favoritesUseCase.deleteFavorites(uuid).onEach { result ->
            when (result) {
                is ResultData.Success -> {
                    loadTopTransfer()
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each emitted list replaces topTransfers as a whole, and each call starts a separate
     * collection in viewModelScope.
     */
    private fun loadCachedTopTransfer() {
        transferUseCase.loadCachedTopTransfers(
            FrequentTransferRequest(
                destAccountType = "card",
                search = ""
            )
        ).onEach { result ->
            _uiState.update {
                it.copy(
                    topTransfers = result
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Collects for as long as the flow emits, replacing pinnedTransfers with each new result.
     */
    private fun loadPinnedTransfers() {
        viewModelScope.launch {
            favoritesUseCase.loadCachedPinnedTransfers(
                type = "transferPinned",
                search = ""
            ).collect { result ->
                _uiState.update { uiState ->
                    uiState.copy(
                        pinnedTransfers = result
                    )
                }
            }
        }
    }

    private fun loadTopTransfer() {
        // Show the loading state until the first page arrives
        val loadState = LoadState.Loading
        // Setting refresh, prepend and append all to Loading makes collectors show a loading state
        // instead of an empty list until the first page arrives.
        _pagingState.value = PagingData.empty(LoadStates(loadState, loadState, loadState))
        // Cancelling the old job also ends its cachedIn scope, which releases the pages it loaded.
        topTransferJob?.cancel()
        topTransferJob = viewModelScope.launch {
            // cachedIn keeps loaded pages in this load's scope, so collectors of pagingState reuse
            // them instead of refetching.
            transferUseCase.loadTopTransfers(
                FrequentTransferRequest(
                    destAccountType = "card",
                    excludedDestAccountGate = Gate.ATTO.type,
                )
            ).cachedIn(this)
                .collect { pagingData ->
                    _pagingState.value = pagingData
                }
        }
    }


    /**
     * SelectTopTransfer pins a transfer and SelectPinnedTransfer unpins one; the two Load intents
     * only start their collections.
     */
    fun onEventDispatcher(intent: EditFavoriteTransferIntent) {
        when (intent) {
            is EditFavoriteTransferIntent.LoadPinnedTransfers -> loadPinnedTransfers()
            is EditFavoriteTransferIntent.LoadTopTransfers -> loadCachedTopTransfer()
            is EditFavoriteTransferIntent.SelectTopTransfer -> {
                // Only the exact value "shortcut" goes through shortcut validation. Any other
                // method, for example "pan", is validated as a card number.
                if (intent.value.destAccountAddressMethod == "shortcut") {
                    checkShortcut(intent.value.destAccount)
                } else {
                    createPinnedTransfer(intent.value.destAccount)
                }
            }

            is EditFavoriteTransferIntent.SelectPinnedTransfer -> deletePinnedTransfer(intent.value.uuid)
        }
    }
}
