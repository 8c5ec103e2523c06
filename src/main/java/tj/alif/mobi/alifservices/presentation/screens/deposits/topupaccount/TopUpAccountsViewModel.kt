/*
 * Backs a deposit top-up screen with four state flows: the form's UI state, the account list, the
 * result of checking an account, and the state of confirming a payment. The list, check and
 * confirm flows are filled by collecting `Resource` flows from `DepositAccountUseCase` in
 * `viewModelScope`, and each `Resource` variant is mapped onto a copy of the state. The screen
 * sends every user action through `onEventDispatcher`, which either updates state on the spot or
 * starts a check or top-up request. The account list is requested once, at construction.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCase
import tj.alif.mobi.alifservices.presentation.model.AccountListState
import tj.alif.mobi.alifservices.presentation.model.CheckAccountState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.AccountTypes
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

@HiltViewModel
class TopUpAccountsViewModel @Inject constructor(
    private val depositsUseCase: DepositAccountUseCase
) : ViewModel() {

    /**
     * Compose-observable flag that starts false; nothing in this class reads or changes it after
     * creation, so only the screen drives it.
     */
    var firstInAccountListShown by mutableStateOf(false)

    /**
     * Each private `MutableStateFlow` is exposed only as a read-only `StateFlow`, so all writes go
     * through `update` calls in this class.
     */
    private val _uiState = MutableStateFlow(TopUpAccountsState())
    val uiState: StateFlow<TopUpAccountsState> = _uiState

    private val _accountListState = MutableStateFlow(AccountListState())
    val accountListState: StateFlow<AccountListState> = _accountListState

    private val _checkAccountState = MutableStateFlow(CheckAccountState())
    val checkAccountState: StateFlow<CheckAccountState> = _checkAccountState

    private val _confirmPaymentState = MutableStateFlow(ConfirmPaymentState())
    val confirmPaymentState: StateFlow<ConfirmPaymentState> = _confirmPaymentState

    /**
     * Holds the running account-check collection, so a new check or an edit to the account field
     * can cancel it.
     */
    private var checkAccountJob: Job? = null

    init {
        // Runs once per ViewModel instance; no intent in `onEventDispatcher` reloads the list.
        getDepositsAccountsList()
    }

    private fun checkDepositAccount(depositId: String) {
        // Each call cancels the previous check before starting a new collection in viewModelScope,
        // so only the latest check updates the state.
        checkAccountJob?.cancel()
        checkAccountJob = depositsUseCase.checkAccount(depositId).onEach {
            when (it) {
                is Resource.Success -> {
                    // A null payload throws at the !! and an empty one throws at first(); the
                    // catch below sets the error state for them.
                    _checkAccountState.update { stateResponse ->
                        stateResponse.copy(
                            isLoading = false,
                            error = "",
                            // For a saving account the TJS entry is taken, otherwise the first one
                            checkAccountResponse = if (it.model?.payload!!.first().account_type == AccountTypes.saving_account.name) {
                                // Example: a payload of [saving/USD, saving/TJS] yields the TJS
                                // entry; [saving/USD] alone yields null, which leaves both the
                                // response and the error empty.
                                it.model?.payload!!.firstOrNull { it.currency == Currency.TJS.name }
                            } else it.model?.payload!!.first()
                        )
                    }
                }
                is Resource.Loading -> {
                    // Only the loading flag changes, so the previous response and error stay
                    // visible until a result arrives.
                    _checkAccountState.update { stateResponse -> stateResponse.copy(isLoading = true) }
                }
                is Resource.Error -> {
                    // If `message` is null, `toString()` stores the text "null" as the error.
                    _checkAccountState.update { stateResponse ->
                        stateResponse.copy(
                            isLoading = false,
                            error = it.message.toString(),
                            checkAccountResponse = null
                        )
                    }
                }
                else -> {}
            }
        }.catch { e ->
            _checkAccountState.update { stateResponse ->
                stateResponse.copy(
                    isLoading = false,
                    error = e.message ?: "unknown error",
                    checkAccountResponse = null
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the check, each call starts a new collection that is not kept in a job, and every
     * variant writes into `confirmPaymentState`.
     */
    private fun confirmAccountTopUp(topUpData: ConfirmPaymentData) {
        depositsUseCase.topUpAccount(topUpData).onEach {
            when (it) {
                is Resource.Success -> {
                    // These are positional arguments, so they bind to the first six constructor
                    // parameters of `ConfirmPaymentState` in declaration order; reordering that
                    // constructor changes what this success state means.
                    _confirmPaymentState.update { success ->
                        success.copy(false, false, "", "", true, false)
                    }
                }
                is Resource.Loading -> {
                    // Only the loading flag is set, so any URL or error from an earlier attempt
                    // stays in place while the request runs.
                    _confirmPaymentState.update { loading ->
                        loading.copy(
                            isLoading = true
                        )
                    }
                }
                is Resource.Error -> {
                    // The error clears the URL and `openWeb`, so a failed attempt cannot also open
                    // the web page; as with the check, a null message becomes "null".
                    _confirmPaymentState.update { error ->
                        error.copy(
                            isLoading = false,
                            default = false,
                            error = it.message.toString(),
                            url = "",
                            openWeb = false
                        )
                    }
                }
                is Resource.SuccessWeb -> {
                    // The payload is converted with `toString()` on a nullable receiver, so a
                    // missing model or payload gives the URL text "null" instead of an empty
                    // string.
                    _confirmPaymentState.update { webView ->
                        webView.copy(
                            isLoading = false,
                            default = false,
                            openWeb = true,
                            url = it.model?.payload.toString()
                        )
                    }
                }
                is Resource.Default -> {
                    // Puts the state back into its default mode with no URL, no error and the web
                    // view closed.
                    _confirmPaymentState.update { default ->
                        default.copy(
                            isLoading = false,
                            default = true,
                            error = "",
                            url = "",
                            openWeb = false
                        )
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun getDepositsAccountsList() {
        // Only `Success`, `Loading` and `Error` change the list state; other variants are ignored.
        depositsUseCase.getAccountList().onEach {
            when (it) {
                is Resource.Success -> {
                    _accountListState.update { stateResponse ->
                        stateResponse.copy(
                            isLoading = false,
                            error = "",
                            depositAccountList = it.model?.payload
                        )
                    }
                }
                is Resource.Loading -> {
                    // Keeps the previous list and error while loading.
                    _accountListState.update { stateResponse -> stateResponse.copy(isLoading = true) }
                }
                is Resource.Error -> {
                    // On failure the list is dropped to null, so the screen cannot show a stale
                    // list next to the error.
                    _accountListState.update { stateResponse ->
                        stateResponse.copy(
                            isLoading = false,
                            error = it.message.toString(),
                            depositAccountList = null
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    /**
     * The single entry point for screen actions. Most branches copy values from the intent into
     * state; `CheckAccountRequest` and `ConfirmAccountTopUp` start flow collections instead.
     */
    fun onEventDispatcher(intent: TopUpAccountsHomeIntent) {
        when (intent) {
            is TopUpAccountsHomeIntent.AccountFieldChanged -> {
                // A new account number invalidates the earlier check status, so it is reset to a
                // fresh `InputResponseData`.
                _uiState.update {
                    it.copy(
                        checkAccountStatusResponse = InputResponseData(),
                        accountNumberField = intent.accountNumber
                    )
                }
                // The cancel must come before the clear: a check still running for the old number
                // could otherwise write its result after the reset below.
                checkAccountJob?.cancel()
                _checkAccountState.update { it.copy(isLoading = false, error = "", checkAccountResponse = null) }
                // As in the other field branches, editing clears old confirm and list errors so
                // they do not stay on screen for the new input.
                _confirmPaymentState.update { it.copy(error = "") }
                _accountListState.update { it.copy(error = "") }
            }
            is TopUpAccountsHomeIntent.DescriptionFieldChanged -> {
                _uiState.update { it.copy(descriptionField = intent.description) }
                _confirmPaymentState.update { it.copy(error = "") }
                _accountListState.update { it.copy(error = "") }

            }
            is TopUpAccountsHomeIntent.AmountFieldChanged -> {
                _uiState.update { it.copy(amountField = intent.amount) }
                _confirmPaymentState.update { it.copy(error = "") }
                _accountListState.update { it.copy(error = "") }
            }

            is TopUpAccountsHomeIntent.AmountFieldLimitsChanged -> {
                // Limits are computed from the amount, method and method limits already stored in
                // `_uiState`, so `AmountFieldChanged` and `SelectedPaymentMethod` must be
                // dispatched first for the result to reflect current input.
                _uiState.update {
                    it.copy(
                        amountFieldLimitsStatus = depositsUseCase.getAmountFieldLimits(
                            intent.context,
                            _uiState.value.amountField,
                            _uiState.value.selectedPaymentMethod,
                            _uiState.value.selectedMethodLimits
                        )
                    )
                }
            }

            is TopUpAccountsHomeIntent.OpenBottomSheet -> {
                // All three sheet flags are taken from the one intent, so opening one sheet with
                // the others set false closes them in the same update.
                _uiState.update {
                    it.copy(
                        openAccountsListSheet = intent.accountsList,
                        openConfirmPaymentSheet = intent.confirmPayment,
                        openCurrenciesDoNotMatchSheet = intent.currenciesDoNotMatch
                    )
                }
            }

            is TopUpAccountsHomeIntent.CheckAccountStatusResponse -> {
                // Stores the status as given; this class does not derive it from
                // `checkAccountState`.
                _uiState.update {
                    it.copy(
                        checkAccountStatusResponse = intent.checkAccountStatusResponse
                    )
                }
            }

            is TopUpAccountsHomeIntent.SelectedPaymentMethod -> {
                // Method and limits are stored together, but the amount limit status is not
                // recomputed here; that waits for `AmountFieldLimitsChanged`.
                _uiState.update {
                    it.copy(
                        selectedPaymentMethod = intent.selectedPaymentMethod,
                        selectedMethodLimits = intent.selectedMethodLimits
                    )
                }
                _confirmPaymentState.update { it.copy(error = "") }
                _accountListState.update { it.copy(error = "") }
            }

            is TopUpAccountsHomeIntent.PaymentInfoBlockData -> {
                _uiState.update {
                    it.copy(
                        paymentInfoData = intent.paymentInfoData
                    )
                }
            }

            is TopUpAccountsHomeIntent.ConfirmAccountTopUp -> {
                // Each dispatch starts another request, even if one is already running.
                confirmAccountTopUp(intent.topUpData)
            }

            is TopUpAccountsHomeIntent.CurrenciesMatched -> {
                // Stored as given; this class does not compare any currencies itself.
                _uiState.update { it.copy(currenciesMatched = intent.currenciesMatched) }
            }

            is TopUpAccountsHomeIntent.CheckAccountRequest -> {
                // Starts a new check, which cancels any check still in progress.
                checkDepositAccount(intent.depositId)
            }

            is TopUpAccountsHomeIntent.Navigated -> {
                // After navigation the confirmation returns to default, with no URL and the web
                // view closed, so the web page is not reopened when the screen is shown again; the
                // error field is left unchanged.
                _confirmPaymentState.update {
                    it.copy(
                        isLoading = false,
                        default = true,
                        url = "",
                        openWeb = false
                    )
                }
            }
            else -> {}
        }
    }

}
