/*
 * Looks up the cards and the wallet linked to a phone number taken from navigation arguments, and
 * exposes the combined result as one StateFlow. The constructor stores the number and then
 * dispatches a card request and a wallet request. Each lookup intent starts a TransferUseCase flow
 * collected in viewModelScope, and each emission is folded into the shared CardByPhoneUIState
 * through update. Both lookups write cardHolderName, so the name shown comes from whichever result
 * is processed last. ChangeMessage only replaces the error text.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.cardbyphone

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfer.presentation.destinations.CardByPhoneBottomSheetDestination

@HiltViewModel
class CardByPhoneViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Single source of screen state; every change goes through update so the card and wallet
     * collectors do not drop each other's fields.
     */
    private val _uiState = MutableStateFlow(CardByPhoneUIState())
    val uiState: StateFlow<CardByPhoneUIState> = _uiState

    init {
        // Reads the arguments saved for this destination; the phone is stored first because both
        // requests below build their number from uiState.
        val model = CardByPhoneBottomSheetDestination.argsFrom(savedStateHandle)
        _uiState.update { it.copy(phoneNumber = model.phoneNumber) }
        // Requests use the 998 country code followed by the last nine digits of the number
        onEventDispatcher(
            CardByPhoneIntent.GetCardsByPhone(
                "998${
                    uiState.value.phoneNumber.takeLast(9)
                }"
            )
        )
        // Same number form as the card request, so "+998901234567" becomes "998901234567"; a
        // number shorter than nine characters is used whole after the prefix.
        onEventDispatcher(
            CardByPhoneIntent.GetWalletByPhone(
                "998${
                    uiState.value.phoneNumber.takeLast(9)
                }"
            )
        )
    }

    /**
     * Each lookup intent starts a new flow collection on every call, so repeated dispatches run
     * side by side until viewModelScope is cancelled.
     */
    fun onEventDispatcher(intent: CardByPhoneIntent) {
        when (intent) {
            is CardByPhoneIntent.GetCardsByPhone -> {
                // The card lookup takes a JSON body with the number under phoneNumber, while the
                // wallet check below takes the plain string.
                val body = JSONObject()
                body.put("phoneNumber", intent.phone)
                _uiState.update { it.copy(loadingCards = true) }
                transferUseCase.getCardsByPhone(body)
                    .onEach { result ->
                        _uiState.update { it.copy(loadingCards = false) }
                        when (result) {
                            is ResultData.Success -> {
                                // An empty list sets emptyCard and keeps the earlier
                                // cardHolderName, because firstOrNull yields null.
                                _uiState.update {
                                    it.copy(
                                        cards = result.data,
                                        cardHolderName = result.data.firstOrNull()?.cardHolderName
                                            ?: it.cardHolderName,
                                        emptyCard = result.data.isEmpty()
                                    )
                                }
                            }

                            is ResultData.Error -> {
                                result.error
                                // A failed lookup is shown as no cards and clears any error text.
                                _uiState.update {
                                    it.copy(
                                        cards = emptyList(),
                                        emptyCard = true,
                                        errorMessage = ""
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CardByPhoneIntent.GetWalletByPhone -> {
                // The wallet result is branched on its code field rather than on its type.
                _uiState.update { it.copy(loadingWallet = true) }
                transferUseCase.checkWallet(intent.phone)
                    .onEach { result ->
                        _uiState.update { it.copy(loadingWallet = false) }
                        // Codes other than 200, 404 and 403 only clear loadingWallet and leave
                        // every other field unchanged.
                        when (result.code) {
                            200 -> {
                                // Overwrites any holder name from the card lookup, and uses an
                                // empty string when the payload or its owner name is null.
                                _uiState.update {
                                    it.copy(
                                        wallet = result.payload,
                                        cardHolderName = result.payload?.ownerName ?: "",
                                        emptyWallet = false
                                    )
                                }
                            }

                            // No wallet found: marks emptyWallet and clears the error text.
                            404 -> {
                                _uiState.update {
                                    it.copy(
                                        emptyWallet = true,
                                        errorMessage = ""
                                    )
                                }
                            }

                            // Keeps emptyWallet false and shows the message from the result as the
                            // error.
                            403 -> {
                                _uiState.update {
                                    it.copy(
                                        emptyWallet = false,
                                        errorMessage = result.message
                                    )
                                }
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CardByPhoneIntent.ChangeMessage -> {
                // Replaces the error text with whatever the caller sends, including an empty
                // string.
                _uiState.update { it.copy(errorMessage = intent.text) }
            }
        }
    }
}
