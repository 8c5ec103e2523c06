/*
 * Holds the state of a screen for transferring to a card and reduces the screen's events into it.
 * Creating it starts loading the user's cards. The screen's calls start card-number checks and
 * look up a card number by token. Each repository flow is collected in viewModelScope. Every
 * emitted Resource variant replaces a Compose State with a freshly built state object, so fields
 * not passed to it return to their defaults. UI events instead copy the current state and change
 * only the affected fields.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.repositories.transfer.TransferToCardRepo
import tj.alif.mobi.transfer.transfer_to_card_tj.components.CardsTransferEvent
import tj.alif.mobi.transfer.transfer_to_card_tj.states.AdditionalPaymentMethodProps
import tj.alif.mobi.transfer.transfer_to_card_tj.states.CardCheckState
import tj.alif.mobi.transfer.transfer_to_card_tj.states.CardsPanState
import tj.alif.mobi.transfer.transfer_to_card_tj.states.CardsState
import tj.alif.mobi.transfer.transfer_to_card_tj.states.CardsUiState

@HiltViewModel
class TransferToCardViewModel @Inject constructor(
    private val cardsRepository: TransferToCardRepo
) : ViewModel() {
    /**
     * Replaced as a whole on each emission. A Loading after a Success therefore drops the loaded
     * card list.
     */
    private val _cardsState = mutableStateOf(CardsState())
    val cardsState: State<CardsState> = _cardsState

    private val _cardPanState = mutableStateOf(CardsPanState())
    val cardPanState: State<CardsPanState> = _cardPanState

    private val _cardCheckState = mutableStateOf(CardCheckState())
    val cardCheckState: State<CardCheckState> = _cardCheckState

    private val _cardsUiState = mutableStateOf(CardsUiState())
    val cardsUiState: State<CardsUiState> = _cardsUiState

    /**
     * The setter is private, so only this class can swap the flow object, but any caller holding
     * it can still assign its value.
     */
    var scannedCardNumber: MutableStateFlow<String> = MutableStateFlow("")
        private set
    var isTopUpIsExecuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
        private set

    /**
     * Initial value for paymentMethodProperties: empty strings, the NOCODE currency, no flags set
     * and the CARD method.
     */
    private val emptyPaymentMethodProperties = PaymentMethodProps(
        "",
        "",
        "",
        "",
        Currency.NOCODE.code,
        false,
        false,
        SelectedMethod.CARD.type,
        "",
        "",
        null,
        "",
    )

    /**
     * Created on first access. Until something posts to it, it holds the empty properties above.
     */
    val paymentMethodProperties: MutableLiveData<PaymentMethodProps> by lazy {
        MutableLiveData(emptyPaymentMethodProperties)
    }

    val additionalPaymentMethodProp: MutableLiveData<AdditionalPaymentMethodProps> by lazy {
        MutableLiveData(AdditionalPaymentMethodProps())
    }

    /**
     * The cards start loading as soon as the ViewModel is constructed, before the screen sends any
     * event.
     */
    init {
        getAllUserCards()
    }

    private fun getAllUserCards() {
        // No Job is kept here. The collection lasts until viewModelScope is cancelled when the
        // ViewModel is cleared.
        cardsRepository.getAllUserCards().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // A Success with a null model or payload shows an empty list rather than an
                    // error.
                    _cardsState.value = CardsState(result.model?.payload ?: listOf())
                }

                is Resource.Error -> {
                    _cardsState.value = CardsState(error = result.message)
                }

                is Resource.Loading -> {
                    _cardsState.value = CardsState(isLoading = true)
                }

                is Resource.Empty -> {
                    _cardsState.value = CardsState(isEmpty = true)
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Handle to the current checkCardPan collection, used only to cancel it when a newer check
     * starts.
     */
    private var checkCardPanJob: Job? = null

    fun checkCardPan(cardPan: String, isForward: Boolean) {
        // Each call starts its own collector and cancels the previous one, so only the latest
        // check writes to the state.
        checkCardPanJob?.cancel()
        checkCardPanJob = cardsRepository.checkCardPan(cardPan).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // isForward and cardPan are stored only on Success. A later Loading or Error
                    // resets them to the CardCheckState defaults.
                    _cardCheckState.value = CardCheckState(
                        checkCardBinModel = result.model,
                        isForwardEnabled = isForward,
                        cardPan = cardPan
                    )
                }

                is Resource.Error -> {
                    _cardCheckState.value = CardCheckState(errorCheckCard = result.message)
                }

                is Resource.Loading -> {
                    _cardCheckState.value = CardCheckState(isLoadingCheckCard = true)
                }

                is Resource.Empty -> {
                    _cardCheckState.value = CardCheckState(isEmpty = true)
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun getCardPan(token: String?, field: String, gate: String?) {
        // org.json drops a key whose put value is null. For example, getCardPan(null, "pan", null)
        // sends only the "field" key.
        val jsonObject = JSONObject().apply {
            put("cardTokenId", token)
            put("gate", gate)
            put("field", field)
        }
        // Unlike checkCardPan, the previous collection is not cancelled. Overlapping calls each
        // write to the state, and whichever emits last decides the value.
        cardsRepository.getCardPan(jsonObject).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _cardPanState.value = CardsPanState(result.model?.payload)
                }

                is Resource.Error -> {
                    _cardPanState.value = CardsPanState(errorCard = result.message)
                }

                is Resource.Loading -> {
                    _cardPanState.value = CardsPanState(isLoadingCard = true)
                }

                is Resource.Empty -> {
                    _cardPanState.value = CardsPanState(isEmpty = true)
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each branch copies the current state, so fields the event does not name keep their values.
     */
    fun onUIEvent(event: CardsTransferEvent) {
        when (event) {
            is CardsTransferEvent.OnCardNumberChanged -> {
                _cardsUiState.value = cardsUiState.value.copy(cardNumber = event.value)
            }

            is CardsTransferEvent.OnResetTextFieldInfoBlock -> {
                // Clears the info block and the results and errors of both the bin check and the
                // pan lookup. Loading flags and the stored card number stay as they are.
                _cardsUiState.value = cardsUiState.value.copy(cardResponseData = InputResponseData())
                _cardCheckState.value =
                    cardCheckState.value.copy(checkCardBinModel = null, errorCheckCard = null)
                _cardPanState.value = cardPanState.value.copy(cardNumberPayload = null, errorCard = null)
            }

            is CardsTransferEvent.OnCardResponseDataChanged -> {
                _cardsUiState.value = cardsUiState.value.copy(cardResponseData = event.cardResponseData)
            }

            is CardsTransferEvent.OnButtonEnabled -> {
                _cardsUiState.value = cardsUiState.value.copy(enableButton = event.isEnable)
            }
        }
    }

}
