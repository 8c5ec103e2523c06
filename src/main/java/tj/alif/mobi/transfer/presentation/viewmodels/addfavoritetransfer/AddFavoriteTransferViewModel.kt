/*
 * Drives the add-favorite-by-card screen. Typed text enters through onEventDispatcher. Once the
 * text holds exactly 16 digits, checkCardBin collects the transfer use case's validation flow in
 * viewModelScope and stores the returned card data in the state. A save intent makes
 * createFavorite build a FavoriteData from the typed number and the stored card data, send it to
 * the favorites use case and clear the input on success. cardBinJob holds the running check so
 * that newer input can cancel it.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class AddFavoriteTransferViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val favoritesUseCase: FavoritesUzUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddFavoriteTransferUIState())
    val uiState: StateFlow<AddFavoriteTransferUIState> get() = _uiState

    /**
     * Only the latest check stays active; it is replaced or cancelled whenever the number changes.
     */
    private var cardBinJob: Job? = null

    private fun checkCardBin(cardBin: String) {
        // Loading is raised before the previous job is cancelled, so the flag stays on across a
        // restart; each emission then lowers it.
        _uiState.update { it.copy(loadingCheckCard = true) }
        cardBinJob?.cancel()
        cardBinJob = transferUseCase.validationCardBin(cardBin).onEach { result ->
            _uiState.update { it.copy(loadingCheckCard = false) }
            // On success the holder name goes into cardBinError, and the payload is kept for
            // createFavorite.
            if (result is ResultData.Success) {
                val payload = result.data
                _uiState.update {
                    it.copy(
                        cardBinError = payload.cardHolderName,
                        addButtonEnabled = true,
                        successCheckingCard = true,
                        cardBin = payload
                    )
                }
            }
            // On error the message replaces the text and saving is disabled; cardBin keeps any
            // earlier value.
            if (result is ResultData.Error) {
                val error = result.error
                _uiState.update {
                    it.copy(
                        cardBinError = error.message!!,
                        addButtonEnabled = false,
                        successCheckingCard = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun createFavorite() {
        val cardBin = _uiState.value.cardBin
        val number = _uiState.value.cardNumber
        // Each field falls back to an empty string when no check has succeeded and cardBin is
        // null.
        val cardNumber = cardBin?.maskedNumber ?: ""
        val cardProcessingGate = cardBin?.gate ?: ""
        val holderName = cardBin?.cardHolderName ?: ""

        // payeeAccount takes the raw typed digits, while toView takes the masked number returned
        // by the check.
        val favoriteData = FavoriteData(
            payeeAccountName = holderName,
            payeeAccount = number,
            gate = cardProcessingGate,
            operationType = OperationType.TRANSFER.name.lowercase(),
            method = "card",
            destAddressMethod = "pan",
            toView = cardNumber,
            type = "transferPinned"
        )
        // This collection is not kept in a job, so repeated saves each run their own request.
        favoritesUseCase.createFavorite(favoriteData = favoriteData).onEach {
            if (it is ResultData.Success) {
                _uiState.update {
                    it.copy(
                        cardNumber = "",
                        cardBin = null,
                        addButtonEnabled = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: AddFavoriteTransferIntent) {
        if (intent is AddFavoriteTransferIntent.CardBinChanged) {
            val newText = intent.value
            // matches requires the whole text to fit, so only 0 to 16 digits pass; for example,
            // "1234a" or 17 digits is ignored and the state stays unchanged.
            if (newText.matches("^[0-9]{0,16}".toRegex())) {
                _uiState.update { it.copy(cardNumber = newText, cardBinError = "") }
                // Exactly 16 digits start a check. Shorter text cancels any running check and
                // drops the earlier card data, so deleting one digit from a checked number
                // disables the add button.
                if (newText.length == 16) {
                    checkCardBin(newText)
                } else {
                    cardBinJob?.cancel()
                    _uiState.update { it.copy(addButtonEnabled = false, cardBin = null, loadingCheckCard = false) }
                }
            }
        } else if (intent == AddFavoriteTransferIntent.SaveFavoriteTransfer) {
            createFavorite()
        }
    }
}
