/*
 * Holds the state for a card details screen. It loads the card's balance and accounts, reveals the
 * card number, expiry and cvv one at a time, blocks or deletes the card, sets a default account,
 * loads recent history and transfer methods, and drives adding the card to Google Pay. The screen
 * sends CardsDetailIntent values to onEventDispatcher, which routes each one to a private loader;
 * a few public methods are called directly instead. Each loader collects a Resource flow from
 * CardsUseCase in viewModelScope and maps Loading, Success and Error onto its own
 * MutableStateFlow, so one request's loading flag never touches another feature's state.
 * Collections are never cancelled when a new one starts, so overlapping requests all write the
 * same state in whatever order their results arrive.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import android.content.SharedPreferences
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCase
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BlockCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardGooglePayState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.DeleteCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.LastHistoryUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.SetVisaDefaultAccountUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.TransferCategoryModelUiState

/**
 * Hilt supplies the single CardsUseCase. Every server call goes through it, and all collections
 * end when viewModelScope is cancelled with the ViewModel.
 */
@HiltViewModel
class CardDetailsViewModel @Inject constructor(private val cardsDetailUseCase: CardsUseCase) :
    ViewModel() {

    /**
     * Main screen state: loading and swipe-refresh flags, balance, accounts, last error and
     * whether the amount-select sheet is open. It is written by getCardsAccount, the
     * OpenAmountSelectBottomSheet intent, updateCardAccountFromCache and
     * clearStateVisaDefaultAccount.
     */
    private val _uiState = MutableStateFlow(CardsDetailUiState())
    val uiState: StateFlow<CardsDetailUiState> = _uiState

    /**
     * Result of setVisaDefaultAccount. success and successMessage stay set until
     * clearStateVisaDefaultAccount resets them, so a collector that subscribes later still sees
     * the last result.
     */
    private val _setVisaDefaultAccountUiState = MutableStateFlow(SetVisaDefaultAccountUiState())
    val setVisaDefaultAccountUiState: StateFlow<SetVisaDefaultAccountUiState> = _setVisaDefaultAccountUiState

    /**
     * Filled only by getTransferMethod, which the screen calls directly rather than through
     * onEventDispatcher.
     */
    private val _transferCategoryModelUiState = MutableStateFlow(TransferCategoryModelUiState())
    val transferCategoryModelUiState: StateFlow<TransferCategoryModelUiState> = _transferCategoryModelUiState

    /**
     * Holds the revealed pan, expiry date and cvv, each with its own loading and error fields. The
     * stored values also serve as the cache that lets getCardDetails skip a repeat request for a
     * field.
     */
    private val _cardDetailInfoUiState = MutableStateFlow(CardDetailInfoUiState())
    val cardDetailInfoUiState: StateFlow<CardDetailInfoUiState> = _cardDetailInfoUiState

    /**
     * Second copy that receives only the pan request's loading flag, value and error. Expiry and
     * cvv results are written to _cardDetailInfoUiState alone and never reach this flow.
     */
    private val _cardDetailInfoUiStateForToPopUp = MutableStateFlow(CardDetailInfoUiState())
    val cardDetailInfoUiStateForToPopUp: StateFlow<CardDetailInfoUiState> = _cardDetailInfoUiStateForToPopUp

    /**
     * Delete result. Nothing in this class resets cardModel or error after a request, so both keep
     * the last outcome.
     */
    private val _deleteCardUiState = MutableStateFlow(DeleteCardUiState())
    val deleteCardUiState: StateFlow<DeleteCardUiState> = _deleteCardUiState

    /**
     * Block result. Like the delete state, it keeps the last cardModel or error until a later
     * response replaces it.
     */
    private val _blockCardUiState = MutableStateFlow(BlockCardUiState())
    val blockCardUiState: StateFlow<BlockCardUiState> = _blockCardUiState

    /**
     * Recent operations for GetLastHistory, with amounts and commissions already converted to
     * display text by getHistory.
     */
    private val _lastHistoryUiState = MutableStateFlow(LastHistoryUiState())
    val lastHistoryUiState: StateFlow<LastHistoryUiState> = _lastHistoryUiState

    /**
     * Unlike the other flows, this is exposed with its mutable type, so a holder of it can also
     * write it. It is written by addToGooglePay, checkGoogleToken and the Tokenized and CHECK
     * intent branches, and reset by SetGooglePayState and loadDefaultGooglePayData.
     */
    private val _cardGooglePayState = MutableStateFlow(CardGooglePayState())
    val cardGooglePayState = _cardGooglePayState

    /**
     * Each branch only starts work or updates state, then returns at once; results arrive later
     * through the flows. Intent kinds not listed fall to else and are ignored.
     */
    fun onEventDispatcher(intent: CardsDetailIntent) {
        when (intent) {
            is CardsDetailIntent.LoadCardBalance -> {
                // isRefresh is passed through unchanged. LoadSwipeCardBalance runs the same load
                // with refresh forced to true, so swipeRefresh is raised while it loads.
                getCardsAccount(intent.cardToken, intent.isRefresh)
            }

            is CardsDetailIntent.LoadSwipeCardBalance -> getCardsAccount(intent.cardToken, true)

            is CardsDetailIntent.SetVisaDefaultAccount -> {
                // Forwards both values; see setVisaDefaultAccount for the request body they
                // become.
                setVisaDefaultAccount(intent.token, intent.accountID)
            }

            is CardsDetailIntent.LoadCardInfoDetail -> {
                // A null token becomes "" and the request is still sent with it. A null gate is
                // turned into "" inside getCardDetails.
                getCardDetails(
                    intent.token ?: "",
                    intent.field,
                    intent.gate
                )
            }

            is CardsDetailIntent.DeleteCard -> {
                // The intent's id is passed on as the card id.
                deleteCard(intent.id)
            }

            is CardsDetailIntent.BlockCard -> {
                // isBlock is forwarded unchanged to the use case.
                blockCard(intent.id, intent.isBlock)
            }

            is CardsDetailIntent.GetLastHistory -> {
                // The Context is only used by getHistory to format commission text.
                getHistory(intent.cardId, intent.context)
            }

            is CardsDetailIntent.AddToGooglePay -> {
                // Branches on the token state the screen already knows for this card. Empty and
                // IN_ACTIVE both fetch provisioning data with isTokenStatusChecked false.
                // Tokenized and CHECK make no request and only show a short loading pulse. Any
                // other state does nothing.
                when (intent.state) {
                    TokenState.Empty -> {
                        addToGooglePay(
                            intent.cardToken,
                            intent.cardName,
                            false,
                            intent.cardType
                        )
                    }

                    // The card is already tokenized. It shows a loader for 100 ms, then renders
                    // with hasAddedToGoogle Tokenized and showGooglePay true, without calling the
                    // server.
                    TokenState.Tokenized -> {
                        viewModelScope.launch {
                            _cardGooglePayState.update {
                                it.copy(loading = LoaderState.LOADING)
                            }
                            // StateFlow keeps only its latest value, so if RENDER followed LOADING
                            // at once a collector could miss LOADING entirely. The pause gives
                            // collectors time to observe it.
                            delay(100)
                            _cardGooglePayState.update {
                                it.copy(
                                    loading = LoaderState.RENDER,
                                    hasAddedToGoogle = TokenState.Tokenized,
                                    showGooglePay = true
                                )
                            }
                        }
                    }

                    // Only the loader toggles here. showGooglePay, hasAddedToGoogle and the
                    // fetched data keep whatever values they already had.
                    TokenState.CHECK -> {
                        viewModelScope.launch {
                            _cardGooglePayState.update {
                                it.copy(loading = LoaderState.LOADING)
                            }
                            // The same 100 ms pause as the Tokenized branch, so LOADING can be
                            // observed before RENDER.
                            delay(100)
                            _cardGooglePayState.update {
                                it.copy(
                                    loading = LoaderState.RENDER
                                )
                            }
                        }
                    }


                    // An inactive token takes the same path as a missing one and fetches fresh
                    // provisioning data.
                    TokenState.IN_ACTIVE -> {
                        addToGooglePay(
                            intent.cardToken,
                            intent.cardName,
                            false,
                            intent.cardType
                        )
                    }

                    else -> {

                    }
                }
            }

            is CardsDetailIntent.CheckGooglePayAdded -> {
                // Same fetch as AddToGooglePay, but with isTokenStatusChecked true, so the
                // resulting state records that the token status was checked first.
                addToGooglePay(
                    intent.cardToken,
                    intent.cardName,
                    true,
                    intent.cardType
                )
            }

            is CardsDetailIntent.CheckGoogleToken -> {
                // Queries the card's Google Pay token status; see checkGoogleToken for how the
                // answer is stored.
                checkGoogleToken(
                    intent.cardToken,
                    intent.cardType
                )
            }

            is CardsDetailIntent.SetGooglePayState -> {
                // Replaces the whole Google Pay state with defaults. This drops the fetched
                // address, opc data, tokens and cardType, not just the flags.
                _cardGooglePayState.update {
                    CardGooglePayState()
                }
            }

            is CardsDetailIntent.HasAddedToGooglePay -> {
                // Records the token state the screen reports and hides the Google Pay trigger. All
                // previously fetched data is left in place.
                _cardGooglePayState.update {
                    it.copy(
                        hasAddedToGoogle = intent.tokenState,
                        showGooglePay = false
                    )
                }
            }

            is CardsDetailIntent.OpenAmountSelectBottomSheet -> {
                // Sets the accounts taken from the intent and opens the sheet.
                // clearStateVisaDefaultAccount is what sets openAmountSelect back to false.
                _uiState.update {
                    it.copy(
                        accounts = intent.account,
                        openAmountSelect = true
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * The token parameter is sent to the use case as the card id.
     */
    private fun blockCard(
        token: String,
        isBlock: Boolean,
    ) {
        cardsDetailUseCase.blockCard(
            id = token,
            isBlock = isBlock,
        ).onEach {
            // Loading raises the flag, success stores the returned card model and error stores the
            // message. A new attempt does not clear an earlier error, so the old text stays until
            // another error replaces it. Other Resource kinds are ignored.
            when (it) {
                is Resource.Loading -> {
                    _blockCardUiState.update { it.copy(loading = true) }
                }

                is Resource.Success -> {
                    _blockCardUiState.update { blockCardUiState ->
                        blockCardUiState.copy(
                            loading = false,
                            cardModel = it.model
                        )
                    }
                }

                is Resource.Error -> {
                    _blockCardUiState.update { blockCardUiState ->
                        blockCardUiState.copy(
                            loading = false,
                            error = it.message!!
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same Loading, Success and Error mapping as blockCard, written to the delete state instead.
     */
    private fun deleteCard(id: String) {
        cardsDetailUseCase.deleteCard(
            id = id,
        ).onEach {
            when (it) {
                is Resource.Loading -> {
                    _deleteCardUiState.update { it.copy(loading = true) }
                }

                is Resource.Success -> {
                    _deleteCardUiState.update { blockCardUiState ->
                        blockCardUiState.copy(
                            loading = false,
                            cardModel = it.model
                        )
                    }
                }

                is Resource.Error -> {
                    _deleteCardUiState.update { blockCardUiState ->
                        blockCardUiState.copy(
                            loading = false,
                            error = it.message!!
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * field selects which value to load: "pan", "exp" or "cvv". Any other string matches no branch
     * and does nothing. Each branch returns early if its value is already stored. The cache check
     * and the request are not atomic, so two calls made before the first answer arrives both send
     * a request.
     */
    private fun getCardDetails(token: String, field: String, gate: String?) {

        // Each field is requested only once; an already loaded value is kept
        when (field) {
            "pan" -> {
                // isNotNullOrEmpty means a stored "" counts as not loaded, so the pan is requested
                // again. A failed load leaves cardPan unchanged, so a retry also goes through. A
                // success with a null model stores null, so the next call requests again too.
                if (_cardDetailInfoUiState.value.cardPan.isNotNullOrEmpty()) return
                // A null gate is sent as "", and the same conversion is used for exp and cvv.
                cardsDetailUseCase.getVisaDetails(
                    token = token,
                    field = field,
                    gate ?: ""
                ).onEach {
                    when (it) {
                        is Resource.Loading -> {
                            _cardDetailInfoUiState.update { it.copy(loading = true) }
                            // The popup flow gets the same pan updates, so both views show one
                            // loading state and one value.
                            _cardDetailInfoUiStateForToPopUp.update { it.copy(loading = true) }
                        }

                        is Resource.Success -> {
                            _cardDetailInfoUiState.update { dd ->
                                dd.copy(
                                    loading = false,
                                    cardPan = it.model?.payload
                                )
                            }
                            _cardDetailInfoUiStateForToPopUp.update { dd ->
                                dd.copy(
                                    loading = false,
                                    cardPan = it.model?.payload
                                )
                            }
                        }

                        is Resource.Error -> {
                            _cardDetailInfoUiState.update { dd ->
                                dd.copy(
                                    loading = false,
                                    error = it.message!!
                                )
                            }
                            _cardDetailInfoUiStateForToPopUp.update { dd ->
                                dd.copy(
                                    loading = false,
                                    error = it.message!!
                                )
                            }
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            "exp" -> {
                // Expiry uses its own loadingDate and errorDate fields, so loading it never
                // toggles the pan loader or overwrites the pan error.
                if (_cardDetailInfoUiState.value.date.isNotNullOrEmpty()) return
                cardsDetailUseCase.getVisaDetails(
                    token = token,
                    field = field,
                    gate ?: ""
                ).onEach {
                    when (it) {
                        is Resource.Loading -> {
                            _cardDetailInfoUiState.update { it.copy(loadingDate = true) }
                        }

                        is Resource.Success -> {
                            _cardDetailInfoUiState.update { dd ->
                                dd.copy(
                                    loadingDate = false,
                                    date = it.model?.payload
                                )
                            }
                        }

                        is Resource.Error -> {
                            _cardDetailInfoUiState.update { dd ->
                                dd.copy(
                                    loadingDate = false,
                                    errorDate = it.message!!
                                )
                            }
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            "cvv" -> {
                // Same cache rule for cvv: the request is skipped only when a non-empty cvv is
                // already stored.
                if (_cardDetailInfoUiState.value.cvv.isNotNullOrEmpty()) return
                cardsDetailUseCase.getVisaDetails(
                    token = token,
                    field = field,
                    gate ?: ""
                ).onEach {
                    when (it) {
                        is Resource.Loading -> {
                            // cvv has its own loadingCvv and errorCvv fields and is not copied to
                            // the popup flow.
                            _cardDetailInfoUiState.update { it.copy(loadingCvv = true) }
                        }

                        is Resource.Success -> {
                            _cardDetailInfoUiState.update { dd ->
                                dd.copy(
                                    loadingCvv = false,
                                    cvv = it.model?.payload
                                )
                            }
                        }

                        is Resource.Error -> {
                            _cardDetailInfoUiState.update { dd ->
                                dd.copy(
                                    loadingCvv = false,
                                    errorCvv = it.message!!
                                )
                            }
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * accountAlert follows isRefresh while loading. It is always cleared on success and on error,
     * so a refresh that fails does not keep the alert raised.
     */
    private fun getCardsAccount(
        cardToken: String,
        isRefresh: Boolean
    ) {
        // Loading copies isRefresh into swipeRefresh, and success and error both reset it to
        // false. Success stores the whole response as balance and its payload accounts as
        // accounts. A null payload sets accounts to null, replacing any list set earlier by
        // updateCardAccountFromCache.
        cardsDetailUseCase.getVisaAccounts(
            token = cardToken,
            isRefresh = isRefresh
        ).onEach {
            when (it) {
                is Resource.Loading -> {
                    _uiState.update {
                        it.copy(
                            loading = true,
                            swipeRefresh = isRefresh
                        )
                    }
                }

                is Resource.Success -> {
                    _uiState.update { dd ->
                        dd.copy(
                            loading = false,
                            balance = it.model,
                            accounts = it.model?.payload?.accounts,
                            swipeRefresh = false
                        )
                    }
                }

                is Resource.Error -> {
                    _uiState.update { dd ->
                        dd.copy(
                            loading = false,
                            error = it.message!!,
                            swipeRefresh = false
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads recent operations for the card id and converts each one for display before storing the
     * list.
     */
    private fun getHistory(cardId: String, context: Context) {
        cardsDetailUseCase.getHistory(cardId).onEach {
            when (it) {
                is Resource.Loading -> {
                    _lastHistoryUiState.update { it.copy(loading = true) }
                }

                is Resource.Success -> {
                    // A null model or payload leaves historyList null rather than an empty list.
                    _lastHistoryUiState.update { dd ->
                        dd.copy(
                            loading = false,
                            historyList = it.model?.payload?.map {
                                // convertedAmount always comes from diramToSomoni2. The commission
                                // is converted with the Context and currency only when it is
                                // non-empty and not "0". Otherwise the raw text is kept, so "0"
                                // stays "0" and "" stays "".
                                it.copy(
                                    convertedAmount = Utils.diramToSomoni2(it.amount),
                                    convertedCommission = if (it.commission.isNotEmpty() && it.commission != "0")
                                        Utils.diramToSomoni(
                                            context,
                                            it.commission,
                                            it.amountCurrency
                                        )
                                    else it.commission,
                                )
                            }
                        )
                    }
                }

                is Resource.Error -> {
                    _lastHistoryUiState.update { dd ->
                        dd.copy(
                            loading = false,
                            error = it.message!!
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Fetches provisioning data on the fixed "opc" path. Every call here passes
     * isTokenStatusChecked explicitly, so its default is never used. Unlike the other loaders, any
     * non-Loading, non-Success result, including error, sets ERROR.
     */
    private fun addToGooglePay(
        cardToken: String,
        cardName: String,
        isTokenStatusChecked: Boolean = false,
        cardType: String
    ) {
        cardsDetailUseCase.addToGooglePay(cardToken, path = "opc")
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        // showGooglePay is lowered while loading so the previous result cannot
                        // trigger provisioning a second time.
                        _cardGooglePayState.update { cardGooglePayState ->
                            cardGooglePayState.copy(
                                loading = LoaderState.LOADING,
                                isTokenStatusChecked = isTokenStatusChecked,
                                showGooglePay = false
                            )
                        }
                    }

                    is Resource.Success -> {
                        // Each missing payload field becomes "". A success with a null payload
                        // therefore still sets RENDER and showGooglePay true, with empty address,
                        // opc and card id.
                        _cardGooglePayState.update { cardGooglePayState ->
                            cardGooglePayState.copy(
                                address = it.model?.payload?.residentialAddress
                                    ?: "",
                                country = it.model?.payload?.state ?: "",
                                postalCode = it.model?.payload?.postalCode ?: "",
                                opcBytes = it.model?.payload?.opcBytes ?: "",
                                cardIdForGooglePay = it.model?.payload?.number ?: "",
                                loading = LoaderState.RENDER,
                                fullName = it.model?.payload?.fullName ?: "",
                                displayName = cardName,
                                isTokenStatusChecked = isTokenStatusChecked,
                                cardType = cardType,
                                showGooglePay = true
                            )
                        }
                    }

                    else -> {
                        // Records the isTokenStatusChecked flag even on failure, so the state
                        // shows which path failed.
                        _cardGooglePayState.update { cardGooglePayState ->
                            cardGooglePayState.copy(
                                loading = LoaderState.ERROR,
                                isTokenStatusChecked = isTokenStatusChecked,
                                showGooglePay = false
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Queries the token status and keeps showGooglePay false in every branch, so this check alone
     * never opens Google Pay.
     */
    private fun checkGoogleToken(cardToken: String, cardType: String) {
        cardsDetailUseCase.checkGPayTokenStatus(cardToken)
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _cardGooglePayState.update { card ->
                            card.copy(
                                loading = LoaderState.LOADING,
                                showGooglePay = false
                            )
                        }
                    }

                    is Resource.Success -> {
                        // isTokenEmpty turns the returned token into a state: a null or "" token
                        // gives Empty, anything else gives CHECK. For example, token "abc" yields
                        // CHECK with refToken "abc", while a null token yields Empty with refToken
                        // "". googleEnabled defaults to false.
                        _cardGooglePayState.update { card ->
                            card.copy(
                                loading = LoaderState.RENDER,
                                hasAddedToGoogle = it.model?.payload?.token.isTokenEmpty(),
                                tokenStatus = it.model?.payload?.status ?: "",
                                refToken = it.model?.payload?.token ?: "",
                                googleEnabled = it.model?.payload?.googleEnabled ?: false,
                                showGooglePay = false,
                                cardType = cardType
                            )
                        }
                    }

                    else -> {
                        _cardGooglePayState.update { card ->
                            card.copy(
                                loading = LoaderState.ERROR,
                                showGooglePay = false
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Builds the request body: cardTokenId, a fixed gate "procard", and accountId as text. For
     * example, 42 becomes "42". The numeric accountID is also passed to the use case separately.
     */
    private fun setVisaDefaultAccount(
        token:String,
        accountID: Int,
    ){
        val jsonObjectState = JSONObject()
        jsonObjectState.put("cardTokenId", token)
        jsonObjectState.put("gate", "procard")
        jsonObjectState.put("accountId", accountID.toString())
        cardsDetailUseCase.setVisaDefaultAccount(jsonObjectState, accountID).onEach {
            when (it) {
                is Resource.Loading -> {
                    _setVisaDefaultAccountUiState.update { account ->
                        account.copy(
                            loading = true,
                        )
                    }
                }

                is Resource.Success -> {
                    _setVisaDefaultAccountUiState.update { account ->
                        account.copy(
                            success = true,
                            loading = false,
                            successMessage = it.model?.message ?: "",
                        )
                    }
                }

                is Resource.Error -> {
                    // Stores the message exactly as given; success is left unchanged by an error.
                    _setVisaDefaultAccountUiState.update { account ->
                        account.copy(
                            loading = false,
                            error = it.message,
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only null and "" count as empty; any other text, even blank spaces, maps to CHECK.
     */
    private fun String?.isTokenEmpty(): TokenState {
        return if(this.isNullOrEmpty()) TokenState.Empty
        else TokenState.CHECK
    }

    /**
     * Public and called directly, not through onEventDispatcher. Error keeps the previous
     * transferCategoryModel in place.
     */
    fun getTransferMethod() {
        cardsDetailUseCase.getTransferMethod().onEach { resource ->
            when (resource) {
                is Resource.Loading -> _transferCategoryModelUiState.update {
                    it.copy(
                        loading = true
                    )
                }

                is Resource.Success -> _transferCategoryModelUiState.update {
                    it.copy(
                        loading = false,
                        transferCategoryModel = resource.model,
                    )
                }

                is Resource.Error -> _transferCategoryModelUiState.update {
                    it.copy(
                        loading = false,
                        error = resource.message
                    )
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces only the accounts list, leaving balance and the loading flags untouched. Passing
     * null clears the list.
     */
    fun updateCardAccountFromCache(newCardAccount: List<CardAccount>?) {
        _uiState.update {
            it.copy(accounts = newCardAccount)
        }
    }

    /** Asks whether the card is tokenized in Google Pay (the token status check). */
    fun getCardGooglePayIsDefault(cardToken: String) = checkGoogleToken(cardToken, _cardGooglePayState.value.cardType)

    /** Clears a handed-over provisioning result, so it is handed over once. */
    fun loadDefaultGooglePayData() = _cardGooglePayState.update { it.copy(success = false, pushProvisionData = null) }

    /** Re-reads a local solar card's balances and accounts from the server. */
    fun synchronizeSolarCard(cardToken: String, ctx: Context, preferences: SharedPreferences) = getCardsAccount(cardToken, true)

    /**
     * Call this after handling a default-account result; otherwise success stays true and a later
     * collector sees it again. The error field is reset to "" while successMessage is reset to
     * null.
     */
    fun clearStateVisaDefaultAccount() {
        _uiState.update { it.copy(openAmountSelect = false) }
        _setVisaDefaultAccountUiState.update { it.copy(
            success = false,
            successMessage = null,
            error = "",
        ) }
    }

}
