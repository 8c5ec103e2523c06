/*
 * Drives the first step of a money transfer, where the user types a card number, phone number or
 * shortcut, or picks one of their cards. Every input arrives as a TransferInitialIntent through
 * onEventDispatcher, which updates the single uiState flow and may start coroutines in
 * viewModelScope. Card input is normalised, given a display formatter and checked: 16 digits
 * trigger card-bin validation, and a full "+998" number raises the phone navigation flag. Typing
 * also feeds searchTextState, whose debounced changes reload the paged recent-transfer list in
 * pagingState. Navigation arguments read in init can start validation before any user input.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferinitial

import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.core.ui.utils.formatters.UzPhoneFormatter
import tj.alif.mobi.domain.usecase.cards.CardUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfer.presentation.destinations.TransferInitialScreenDestination

@HiltViewModel
class TransferInitialViewModelImpl @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val cardUseCase: CardUseCase,
    private val mixPanelUseCase: MixPanelUseCase,
    private val savedStateHandle: SavedStateHandle
) : TransferInitialViewModel, ViewModel() {
    /**
     * Single source of screen state; every handler writes it through update with copy, so fields a
     * handler does not name keep their values.
     */
    override val uiState = MutableStateFlow(TransferInitialUIState())

    /**
     * Holds the raw text as typed, spaces included, so the length check in getRecentTransfers
     * counts spaces too.
     */
    override val searchTextState = MutableStateFlow("")
    /**
     * Starts empty and is replaced wholesale by getRecentTransfers, first with a loading
     * placeholder and then with each page stream emission.
     */
    override val pagingState = MutableStateFlow<PagingData<FrequentTransferData>>(PagingData.empty())

    /**
     * The current debounced search collector; it is cancelled before a new one is assigned, so at
     * most one of these collectors runs at a time.
     */
    private var searchJob: Job? = null

    init {
        // Arguments are checked in order cardId, account, phoneNumber, and the when below acts
        // only on the first non-empty one.
        val args = TransferInitialScreenDestination.argsFrom(savedStateHandle)

        uiState.update {
            it.copy(
                amount = args.amount
            )
        }

        when {
            args.cardId.isNotEmpty() -> {
                checkShortCut(args.cardId)
            }

            args.account.isNotEmpty() -> {
                checkCardBin(args.account, args.navigate)
            }

            args.phoneNumber.isNotEmpty() -> {
                // Set here as well as in CardNumberChange, because that handler raises the flag
                // only when the number reaches 13 characters.
                uiState.update {
                    it.copy(navigateCardsByPhone = true)
                }
                onEventDispatcher(TransferInitialIntent.CardNumberChange(args.phoneNumber))
            }
        }

        // Runs alongside the loads below. The saved flag turns on the first tooltip (card number,
        // step 0); false leaves the tooltip state unchanged.
        viewModelScope.launch {
            val isShow = transferUseCase.getTransferInitialTooltipState()
            uiState.update { it.copy(savedTooltip = isShow) }
            if (isShow) {
                uiState.update {
                    it.copy(
                        tooltipState = TransferTooltipState(showCardNumber = true),
                        tooltipStep = 0
                    )
                }
            }
        }

        // Both loads are dispatched on every construction, whichever argument branch ran above.
        onEventDispatcher(TransferInitialIntent.GetRecentTransfers)
        onEventDispatcher(TransferInitialIntent.GetCards)
    }

    /**
     * Validates a card number and records the result. isNavigate chooses between staying on
     * screen, which shows the cardholder and enables Next, and raising navigateNextScreenCardBin
     * for the screen to act on.
     */
    private fun checkCardBin(cardBin: String, isNavigate: Boolean) {
        uiState.update {
            it.copy(loading = true)
        }
        // The flow is launched rather than awaited, so loading stays true until the first result
        // arrives.
        transferUseCase.validationCardBin(cardBin = cardBin).onEach { result ->
            uiState.update {
                // Applied to every result before the branch below. Any result that is neither
                // Success nor Error gets only this update.
                it.copy(
                    loading = false,
                    showKeyboard = !it.showKeyboard,
                    cardFocus = true
                )
            }
            when (result) {
                is ResultData.Success -> {
                    uiState.update {
                        // With isNavigate true, showCardHolder and nextButtonEnabled are false and
                        // the navigation flag is true. With isNavigate false, the reverse holds.
                        it.copy(
                            cardBin = result.data,
                            showCardHolder = !isNavigate,
                            fullCardBin = cardBin,
                            cardBinError = "",
                            nextButtonEnabled = !isNavigate,
                            destAddressMethod = "pan",
                            navigateNextScreenCardBin = isNavigate,
                        )
                    }
                }

                is ResultData.Error -> {
                    // cardBin is cleared so a later 16-digit entry passes the cardBin == null
                    // check in CardNumberChange and is validated again.
                    uiState.update {
                        it.copy(
                            cardBin = null,
                            cardBinError = result.error.message!!,
                            nextButtonEnabled = false
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Shortcut counterpart of checkCardBin. On success it always raises
     * navigateNextScreenShortcut, with no stay-on-screen option.
     */
    private fun checkShortCut(shortCut: String) {
        uiState.update {
            it.copy(loading = true)
        }
        transferUseCase.validationShortCut(shortCut).onEach { result ->
            uiState.update {
                it.copy(
                    loading = false,
                    showKeyboard = !it.showKeyboard,
                    cardFocus = true
                )
            }
            when (result) {
                is ResultData.Success -> {
                    uiState.update {
                        // fullCardBin takes the masked number from the response, not the typed
                        // shortcut. The shortcut itself is kept in its own field.
                        it.copy(
                            cardShortcut = result.data,
                            destAddressMethod = "shortcut",
                            navigateNextScreenShortcut = true,
                            shortcut = shortCut,
                            fullCardBin = result.data.maskedNumber,
                            cardBinError = ""
                        )
                    }
                }

                is ResultData.Error -> {
                    // Unlike the card-bin error path, cardShortcut is not cleared here, so a value
                    // from an earlier success remains.
                    uiState.update {
                        it.copy(
                            cardBinError = result.error.message!!,
                            nextButtonEnabled = false
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Suspends while collecting the paged stream, so callers run it inside a coroutine.
     */
    private suspend fun getRecentTransfers() {
        // Skips the search when the text is not a phone number and is longer than 4 characters.
        // For example, "8600 12" (7 characters) returns early, while "8600" or any "+998" phone
        // number still searches.
        if (!uiState.value.isPhoneNumber && searchTextState.value.length > 4) return

        // Publishes an empty list with all three load states set to Loading, so the UI shows
        // loading before the first page arrives.
        pagingState.value = PagingData.empty(
            sourceLoadStates = LoadStates(
                refresh = LoadState.Loading,
                append = LoadState.Loading,
                prepend = LoadState.Loading,
            )
        )

        // Asks for card destinations only, excluding the ATTO gate, 20 per page, filtered by the
        // current search text.
        transferUseCase.getRecentTransfers(
            FrequentTransferRequest(
                destAccountType = "card",
                excludedDestAccountGate = Gate.ATTO.type,
                limit = 20,
                search = searchTextState.value
            )
        ).cachedIn(viewModelScope).collect {
            pagingState.value = it
        }
    }

    /**
     * The first true flag wins. For example, showFrequent and showContact both true gives 1. With
     * no flag set, the result is -1, which SaveTooltipState also uses for "no tooltip".
     */
    private fun getStepTooltip() = when {
        uiState.value.tooltipState.showCardNumber -> 0
        uiState.value.tooltipState.showFrequent -> 1
        uiState.value.tooltipState.showContact -> 2
        else -> -1
    }

    /**
     * Picks the input formatter. Non-phone text of up to 16 characters gets SpaceFormatter(4), a
     * phone number gets UzPhoneFormatter, and switchLetters or longer text gets none.
     */
    private fun updateStateVisualTransformation(checkPhoneNumber: Boolean, text: String) =
        when {
            text.length <= 16 && !checkPhoneNumber && !uiState.value.switchLetters -> SpaceFormatter(
                4
            )

            checkPhoneNumber && !uiState.value.switchLetters -> UzPhoneFormatter()

            else -> VisualTransformation.None
        }

    /**
     * Central entry point for all screen intents; init and GetCardDetails call it too.
     */
    override fun onEventDispatcher(intent: TransferInitialIntent) {
        when (intent) {
            is TransferInitialIntent.CardNumberChange -> {
                // Strips spaces only to test whether the input is numeric.
                val rawInput = intent.value.replace(" ", "")

                // Digit input keeps no spaces ("8600 1234" becomes "86001234"). Text containing
                // any other character keeps its spaces ("Ali 1" stays as typed).
                val input = if (rawInput.isDigitsOnly()) {
                    intent.value.replace(" ", "")
                } else {
                    intent.value
                }

                // A bare country code without "+" is replaced by the "+998" prefix
                val finalInput = if (input.startsWith("998")) {
                    // Any input starting with "998" gets a "+" prefix and keeps the digits
                    // after it, e.g. "998901234567" becomes "+998901234567". The keyboard flag
                    // is toggled, not set.
                    uiState.update { it.copy(showKeyboard = !it.showKeyboard, cardFocus = true) }
                    "+$input"
                } else input

                // A full "+998" number is 13 characters, for example "+998901234567". Shorter
                // prefixes such as "+99890" also count as phone input, so they get the phone
                // formatter.
                val checkPhoneNumber =
                    finalInput.startsWith("+998") && finalInput.length <= 13
                val vt = updateStateVisualTransformation(checkPhoneNumber, finalInput)

                uiState.update {
                    it.copy(
                        cardNumber = finalInput,
                        cardBinError = "",
                        checkNumber = checkPhoneNumber,
                        isPhoneNumber = checkPhoneNumber,
                        visualTransformation = vt
                    )
                }

                // The search uses intent.value as typed, not the normalised finalInput.
                searchTextState.value = intent.value
                searchJob?.cancel()
                // searchTextState is a StateFlow, so the new collector receives the current value
                // and loads one second later unless the text changes again.
                searchJob = searchTextState.debounce(1000).onEach {
                    getRecentTransfers()
                }.launchIn(viewModelScope)

                // Text with any non-digit character (other than a "+998" start) skips every branch
                // below, leaving cardBin and nextButtonEnabled unchanged.
                if (finalInput.isDigitsOnly() || finalInput.startsWith("+998")) {
                    when {
                        // Checked first, so a 13-character phone number never reaches the
                        // card-length branches.
                        finalInput.length == 13 && checkPhoneNumber -> {
                            uiState.update { it.copy(navigateCardsByPhone = true) }
                            viewModelScope.launch {
                                val event = MixPanelProperty(
                                    eventName = MixPanelEvents.CARD_INPUT.value,
                                    key = "method",
                                    value = MixPanelEventValues.P2P_PHONE_NUMBER.value
                                )
                                mixPanelUseCase.sendEvent(event)
                            }
                        }

                        // cardNumber was just set to finalInput above. The cardBin == null check
                        // stops repeated validation once a bin is held; it is cleared again by the
                        // < 16 branch or by an error.
                        uiState.value.cardNumber.length == 16 && uiState.value.cardBin == null -> {
                            viewModelScope.launch {
                                val event = MixPanelProperty(
                                    eventName = MixPanelEvents.CARD_INPUT.value,
                                    key = "method",
                                    value = MixPanelEventValues.P2P_CARD_NUMBER_INPUT.value
                                )
                                mixPanelUseCase.sendEvent(event)
                            }
                            // intent.navigate is true when the number comes from GetCardDetails,
                            // so picking one of the user's cards goes straight to navigation.
                            checkCardBin(finalInput, isNavigate = intent.navigate)
                        }

                        // Removing even one digit drops the validated bin and disables Next.
                        // Lengths above 16 match no branch.
                        uiState.value.cardNumber.length < 16 -> {
                            uiState.update {
                                it.copy(
                                    cardBin = null,
                                    nextButtonEnabled = false
                                )
                            }
                        }
                    }
                }
            }

            is TransferInitialIntent.CheckShortCut -> {
                checkShortCut(intent.account)
            }

            is TransferInitialIntent.CheckCardBin -> {
                // Always validates with navigation, unlike typed input, which follows the intent's
                // navigate flag.
                checkCardBin(intent.account, true)
            }

            TransferInitialIntent.ChangeFocusKeyboard -> {
                uiState.update {
                    it.copy(
                        showKeyboard = !it.showKeyboard,
                        cardFocus = true
                    )
                }
            }

            is TransferInitialIntent.NavigateNextScreenState -> {
                // Lets the screen clear the one-shot flag raised by checkShortCut's success.
                uiState.update {
                    it.copy(
                        navigateNextScreenShortcut = intent.value,
                    )
                }
            }

            is TransferInitialIntent.NavigateNextScreenCardBin -> {
                uiState.update {
                    it.copy(
                        navigateNextScreenCardBin = intent.value,
                    )
                }
            }

            is TransferInitialIntent.CommentChangeText -> {
                uiState.update {
                    it.copy(
                        comment = intent.value,
                    )
                }
            }

            is TransferInitialIntent.ChangePhoneNumberState -> {
                uiState.update {
                    it.copy(
                        isPhoneNumber = intent.value,
                    )
                }

            }

            is TransferInitialIntent.ChangeContactPermission -> {
                uiState.update {
                    it.copy(
                        contactPermission = intent.value,
                    )
                }
            }

            is TransferInitialIntent.NavigateCardsByPhone -> {
                uiState.update {
                    it.copy(
                        navigateCardsByPhone = intent.value,
                    )
                }
            }

            // Loads immediately with the current search text, with no debounce.
            TransferInitialIntent.GetRecentTransfers -> {
                viewModelScope.launch {
                    getRecentTransfers()
                }
            }

            is TransferInitialIntent.GetRecent -> {
                // Same debounced search as CardNumberChange, but the card input fields are left
                // untouched.
                searchTextState.value = intent.query
                searchJob?.cancel()
                searchJob = searchTextState.debounce(1000).onEach {
                    getRecentTransfers()
                }.launchIn(viewModelScope)
            }

            is TransferInitialIntent.ChangeSelectedTab -> {
                // Re-selecting the current tab does nothing. A real change toggles the keyboard
                // and takes focus off the card field.
                if (uiState.value.selectedTab != intent.tab) {
                    uiState.update {
                        it.copy(selectedTab = intent.tab, showKeyboard = !it.showKeyboard, cardFocus = false)
                    }
                }
            }

            TransferInitialIntent.GetCards -> {
                // The collector lives as long as viewModelScope, and each emission replaces the
                // whole cards list.
                transferUseCase.getOnlyCards().onEach { cards ->
                    uiState.update {
                        it.copy(cards = cards)
                    }
                }.launchIn(viewModelScope)
            }

            is TransferInitialIntent.GetCardDetails -> {
                uiState.update {
                    it.copy(loading = true)
                }
                // Requests the card's "pan" field by token and gate. The returned value is fed
                // back as typed input with navigate set, so a 16-digit number goes through
                // card-bin validation and then navigation.
                cardUseCase.getCardDetails(
                    token = intent.id,
                    field = "pan",
                    gate = intent.gate
                ).onEach { card ->
                    uiState.update {
                        // Loading is cleared even when no card value comes back; a null value
                        // changes nothing else.
                        it.copy(loading = false)
                    }
                    if (card != null) {
                        onEventDispatcher(
                            TransferInitialIntent.CardNumberChange(card, true)
                        )
                    }
                }.launchIn(viewModelScope)
            }

            // Clearing cardBin lets the next 16-digit entry be validated again.
            TransferInitialIntent.ChangeCardBinState -> {
                uiState.update {
                    it.copy(cardBin = null)
                }
            }

            is TransferInitialIntent.ChangeKeyboardOption -> {
                uiState.update {
                    it.copy(keyboardType = intent.keyboardType)
                }
            }

            is TransferInitialIntent.ChangeVisualTransformation -> {
                uiState.update {
                    it.copy(visualTransformation = intent.vt)
                }
            }

            is TransferInitialIntent.SendEventMixPanelForTransfer -> {
                viewModelScope.launch {
                    val properties = MixPanelProperty(
                        eventName = intent.eventName.value,
                        key = intent.key,
                        value = intent.value
                    )
                    mixPanelUseCase.sendEvent(properties)
                }
            }

            is TransferInitialIntent.ChangeTooltips -> {
                // Two separate updates are needed, because getStepTooltip reads uiState.value and
                // must see the new tooltip flags.
                uiState.update {
                    it.copy(tooltipState = TransferTooltipState(intent.showCardNumber, intent.showFrequent, intent.showContact))
                }
                uiState.update {
                    it.copy(tooltipStep = getStepTooltip())
                }
            }

            is TransferInitialIntent.SaveTooltipState -> {
                // Hides all tooltips, sets step -1 and returns focus to the card field before the
                // choice is persisted, so the UI does not wait for storage.
                uiState.update {
                    it.copy(
                        savedTooltip = intent.tooltipState,
                        tooltipState = TransferTooltipState(),
                        tooltipStep = -1,
                        cardFocus = true,
                        showKeyboard = !it.showKeyboard
                    )
                }
                viewModelScope.launch {
                    // Saved value is read back by init on the next construction to decide whether
                    // tooltips show.
                    transferUseCase.saveTransferInitialTooltipState(intent.tooltipState)
                }
            }

            is TransferInitialIntent.SwitchLetters -> {
                // Only the stored flag changes here. The formatter picks it up on the next
                // CardNumberChange, or through ChangeVisualTransformation.
                uiState.update {
                    it.copy(switchLetters = intent.state)
                }
            }

            is TransferInitialIntent.ShowSwitcher -> {
                uiState.update {
                    it.copy(showSwitcher = intent.value)
                }
            }
        }
    }
}
