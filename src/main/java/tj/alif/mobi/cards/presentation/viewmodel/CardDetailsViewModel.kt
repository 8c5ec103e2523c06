/*
 * Holds the state of one card's details screen and fills it from CardUseCase. On creation it reads
 * the card id from the navigation arguments, starts collecting that card, and separately loads the
 * card and provider image base URLs. Each card emission stores the card in the state, then starts
 * loading its "exp" and "pan" values and the last five history entries, which read the card back
 * out of the state. The screen sends CardDetailsIntent values to onEventDispatcher, which reruns
 * those loads, toggles the card number display, updates sheet, capture or snackbar state, or sends
 * a MixPanel event.
 */
package tj.alif.mobi.cards.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.cards.presentation.destinations.ContentCardDetailDestination
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardDetailsUIState
import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.common.extensions.getMaskedCardNumber
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.domain.usecase.cards.CardUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase

@HiltViewModel
class CardDetailsViewModel @Inject constructor(
    private val cardUseCase: CardUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val mixPanelUseCase: MixPanelUseCase,
) : ViewModel() {

    /**
     * All writes go through update, so each collector applies its change to the latest state
     * instead of overwriting another collector's fields.
     */
    private val _uiState = MutableStateFlow(CardDetailsUIState())
    val uiState: StateFlow<CardDetailsUIState> = _uiState

    init {
        // The id is stored before loading because getCardById below reads it back from the state;
        // a null id is sent as an empty string.
        val args = ContentCardDetailDestination.argsFrom(savedStateHandle)
        _uiState.update { state ->
            state.copy(cardId = args.args)
        }
        getCardById(uiState.value.cardId)

        // Runs in its own coroutine, so the URL lookups neither wait for nor delay the card load.
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    cardsBaseUrl = cardUseCase.getCardBaseUrl(),
                    providersImgUrl = cardUseCase.getProvidersImgUrl(),
                )
            }
        }
    }

    private fun getCardById(id: String?) {
        // isCardLoading turns false only when the card flow emits, so a flow that never emits
        // leaves the loader showing.
        _uiState.update { it.copy(isCardLoading = true) }
        cardUseCase.getCardById(id.orEmpty())
            .onEach { card ->
                _uiState.update {
                    it.copy(
                        isCardLoading = false,
                        card = card,
                        deepLink = "https://mobileapp.example/toCard?cardId=${card?.shortcut}",
                    )
                }

                // These run after the update above so getCardDetails and getHistoryByParamsAsync
                // read the card that was just emitted; each card emission starts three new
                // collections in viewModelScope.
                getCardDetails("exp")
                getCardDetails("pan")
                getHistoryByParamsAsync()
            }.launchIn(viewModelScope)
    }

    /**
     * "pan" fills cardNUmber and maskedCardNumber, "exp" fills cardDate, and any other field
     * string is collected but ignored. Id and gate fall back to empty strings when no card is
     * stored yet.
     */
    private fun getCardDetails(field: String) {
        val id = uiState.value.card?.id ?: ""
        val gate = uiState.value.card?.gate ?: ""
        cardUseCase.getCardDetails(id, field, gate)
            .onEach { data ->
                if (field == "pan") {
                    // A null value sets both number fields to empty strings rather than keeping
                    // the earlier ones.
                    val cardNUmber = data ?: ""
                    val maskedCardNumber = data?.let {
                        it.getMaskedCardNumber()
                    } ?: ""

                    _uiState.update {
                        it.copy(
                            field = field,
                            cardNUmber = cardNUmber,
                            maskedCardNumber = maskedCardNumber,
                        )
                    }
                } else if (field == "exp") {
                    // field holds whichever request answered last, so with "exp" and "pan" both in
                    // flight it ends as the later of the two.
                    _uiState.update { it.copy(field = field, cardDate = data ?: "") }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getHistoryByParamsAsync() {
        _uiState.update { it.copy(isLoading = true) }
        // Asks for the first page of five entries for the card currently in the state.
        val params = JSONObject()
        params.put("limit", 5)
        params.put("offset", 0)

        params.put("accountId", _uiState.value.card?.id.toString())

        cardUseCase.getHistoryByParamsAsync(params).onEach { result ->
            _uiState.update { it.copy(isLoading = false) }
            if (result is ResultData.Success) {
                val response = result.data

                _uiState.update {
                    it.copy(
                        historyList = response.orEmpty(),
                        authToken = cardUseCase.getAuthToken(),
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: CardDetailsIntent) {
        when (intent) {
            CardDetailsIntent.GetCardDetails -> {
                getCardDetails("exp")
                getCardDetails("pan")
            }

            CardDetailsIntent.GetHistory -> {
                getHistoryByParamsAsync()
            }

            CardDetailsIntent.ShowCardNumber -> {
                _uiState.update { state ->
                    val showCardNumber = !state.showCardNumber
                    val s = state.cardNUmber ?: ""
                    // The branch tests the flag before it is flipped: from false, the flag becomes
                    // true and maskedCardNumber takes getCardNumber of cardNUmber; from true, it
                    // becomes false and takes getMaskedCardNumber.
                    val cardNumber =
                        if (!state.showCardNumber) s.getCardNumber(
                        ) else s.getMaskedCardNumber()
                    state.copy(showCardNumber = showCardNumber, maskedCardNumber = cardNumber)
                }
            }

            is CardDetailsIntent.ShowShareQRBottomSheet -> {
                _uiState.update { it.copy(showShareQr = intent.value) }
            }

            is CardDetailsIntent.UpdateCardQrView -> {
                _uiState.update { it.copy(jetCaptureView = intent.value) }
            }

            is CardDetailsIntent.ChangeSnackbarState -> {
                _uiState.update { it.copy(showSnackbarState = intent.value) }
            }

            is CardDetailsIntent.SendEventMixPanelForTransfer -> {
                // Sends one event whose name and value come from the intent's wrapped values, with
                // the property key fixed to "method".
                viewModelScope.launch {
                    mixPanelUseCase.sendEvent(
                        MixPanelProperty(
                            eventName = intent.eventName.value,
                            key = "method",
                            value = intent.value.value,
                        )
                    )
                }
            }
        }
    }
}
