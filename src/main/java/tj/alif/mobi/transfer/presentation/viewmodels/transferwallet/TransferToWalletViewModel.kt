/*
 * Drives a screen for sending money to a wallet by phone number. All screen state lives in one UI
 * state flow, and the search text lives in a separate flow. On creation it reads the navigation
 * args, fills in the user's wallet number and the amount, loads frequent wallet transfers and,
 * when an account was passed, checks it straight away. The UI sends intents to onEventDispatcher,
 * which normalises typed text, looks up full +998 numbers through the use case and, for other
 * text, runs a debounced contact search. Every change goes through update with copy, so collectors
 * running at once each apply their change to the latest state.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferwallet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfer.presentation.destinations.TransferToWalletScreenDestination

/**
 * Hilt supplies both dependencies; the SavedStateHandle carries the navigation args read in init.
 */
@HiltViewModel
class TransferToWalletViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI sees it through the read-only uiState.
     */
    private val _uiState: MutableStateFlow<TransferToWalletUIState> =
        MutableStateFlow(TransferToWalletUIState())
    val uiState: StateFlow<TransferToWalletUIState> = _uiState

    /**
     * Written from normalised user input and also by getWallet, which echoes the checked number
     * back; the debounced contact search reads it.
     */
    private val _searchTextState: MutableStateFlow<String> = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState

    /**
     * Kept so a later GetContacts can cancel the running debounced collector before starting a new
     * one.
     */
    private var contactsJob: Job? = null

    init {
        val args = TransferToWalletScreenDestination.argsFrom(savedStateHandle)

        // The wallet number is fetched in a coroutine, so phoneNumber and amount arrive in a later
        // emission than the initial default state.
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(phoneNumber = transferUseCase.getWalletNumber(), amount = args.amount)
            }
        }
        loadTopTransfer()
        // A non-empty account triggers an immediate check; only this call passes navigate as true,
        // so a 200 response lets the screen move on without user input.
        if (args.account.isNotEmpty()) {
            getWallet(args.account, true)
        }
    }

    private fun getWallet(phoneNumber: String, navigate: Boolean = false) {
        // Clearing emptyWallet hides a previous not-found state while the new lookup loads.
        _uiState.update { state ->
            state.copy(loading = true, emptyWallet = false)
        }

        // For every emitted response, loading ends, keyboard visibility flips and the search field
        // shows the checked number.
        transferUseCase.checkWallet(phoneNumber).onEach { data ->
            _uiState.update { state ->
                state.copy(loading = false, showKeyboard = !state.showKeyboard)
            }
            _searchTextState.value = phoneNumber

            // Codes other than 200, 403 and 404 change nothing further, so nextButtonEnabled and
            // wallet keep their earlier values.
            when (data.code) {
                200 -> {
                    _uiState.update { state ->
                        state.copy(
                            nextButtonEnabled = true,
                            navigate = navigate,
                            wallet = data.payload
                        )
                    }
                }

                // A 403 shows the response message and leaves the wallet field untouched.
                403 -> {
                    _uiState.update { state ->
                        state.copy(nextButtonEnabled = false, emptyWallet = false, errorMessage = data.message)
                    }
                }

                // A 404 shows the empty-wallet state with any message cleared.
                404 -> {
                    _uiState.update { state ->
                        state.copy(nextButtonEnabled = false, emptyWallet = true, errorMessage = "")
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Requests frequent transfers to wallet accounts; loadingTopTransfer stays true until a list
     * is emitted.
     */
    private fun loadTopTransfer() {
        _uiState.update { state ->
            state.copy(loadingTopTransfer = true)
        }
        transferUseCase.getTopTransfers(
            FrequentTransferRequest(
                destAccountType = "wallet"
            )
        ).onEach { list ->
            _uiState.update { state ->
                state.copy(loadingTopTransfer = false, topTransfers = list)
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: TransferToWalletIntent) {
        when (intent) {
            is TransferToWalletIntent.GetWalletByPhone -> {
                // For example, "+998901234567" has 13 characters and gives checkValidation true,
                // while "901234567" gives false.
                _uiState.update { state ->
                    state.copy(
                        showKeyboard = !state.showKeyboard,

                        checkValidation = intent.phone.startsWith("+998"),
                        emptyWallet = false,

                        )
                }
                // An earlier lookup's not-found result is cleared above, so a new full number is
                // looked up. Shorter input sets emptyWallet, which also blocks the lookup below.
                if (intent.phone.length < 13) {
                    _uiState.update { state ->
                        state.copy(emptyWallet = true)
                    }
                }
                // A full number is 13 characters long, e.g. with the "+998" prefix
                if (_uiState.value.checkValidation && intent.phone.length == 13 && intent.phone.matches(
                        Regex("^[0-9,+]{0,13}")
                    ) && !_uiState.value.emptyWallet
                ) {
                    // Reached only for 13-character input that starts with +998 and consists of
                    // digits, plus signs or commas.
                    getWallet(intent.phone)
                } else {
                    // Any other input clears a previously found wallet and disables Next; setting
                    // emptyWallet false here also clears the flag set above for short input.
                    _uiState.update { state ->
                        state.copy(nextButtonEnabled = false, wallet = null, emptyWallet = false)
                    }
                }
            }

            TransferToWalletIntent.ChangeFocusKeyboard -> {
                _uiState.update { state ->
                    state.copy(
                        showKeyboard = !state.showKeyboard
                    )
                }
            }

            TransferToWalletIntent.LoadTopTransfers -> {
                loadTopTransfer()
            }

            is TransferToWalletIntent.GetContacts -> {
                // For example, "901234567" becomes "+998901234567". Text already starting with
                // "998" or "+998", or containing letters, passes through unchanged.
                if (intent.searchText.isDigitsOnly() && !intent.searchText.startsWith("+998") && !intent.searchText.startsWith(
                        "998"
                    )
                    ) {
                    _searchTextState.value = "+998${intent.searchText}"
                    // Dispatches recursively, so the phone check runs within this same call.
                    onEventDispatcher(TransferToWalletIntent.GetWalletByPhone(searchTextState.value))
                } else {
                    _searchTextState.value = intent.searchText
                    onEventDispatcher(TransferToWalletIntent.GetWalletByPhone(intent.searchText))
                }
                // Reads state as just updated by the GetWalletByPhone dispatch above, so that
                // dispatch must run first. Contacts are searched for text that is no +998 number.
                if (uiState.value.contactPermission && !uiState.value.checkValidation) {


                    // Each such intent replaces the previous debounced collector; the contact query
                    // runs only after the search text has stayed unchanged for 1000 ms, using that
                    // latest text.
                    contactsJob?.cancel()
                    contactsJob = searchTextState.debounce(1000).onEach {
                        // Each debounced value starts its own query collector; emptyContact is
                        // true when the cursor is null or has no rows.
                        transferUseCase.getContactsByQuery(it).onEach { cursor ->
                            _uiState.update { state ->
                                state.copy(
                                    contactsCursor = cursor,
                                    emptyContact = (cursor?.count ?: 0) == 0
                                )
                            }
                        }.launchIn(viewModelScope)
                    }.launchIn(viewModelScope)
                }
            }

            is TransferToWalletIntent.NavigateState -> {
                // Besides this intent, navigate is set only by a 200 response in getWallet.
                _uiState.update { state ->
                    state.copy(navigate = intent.value)
                }
            }

            is TransferToWalletIntent.ChangeContactPermission -> {
                // contactPermission gates the debounced contact search in GetContacts.
                _uiState.update { state ->
                    state.copy(contactPermission = intent.value)
                }
            }

            is TransferToWalletIntent.ChangeMessage -> {
                // Lets the screen replace or clear the message set by a 403 response.
                _uiState.update { state ->
                    state.copy(errorMessage = intent.text)
                }
            }
        }
    }
}
