/*
 * Drives the buy currency screen. It loads deposit accounts on creation, keeps form input and
 * sheet visibility in one state flow, and runs transfers and exchange rate lookups on request.
 * Each use case returns a flow of Resource values, which is collected in viewModelScope and folded
 * into one of three state flows: Loading sets the loading flag, Success sets data and an empty
 * error, and Error sets the message. The screen sends every event through onEventDispatcher.
 * Limits for the amount field are computed from the amount, both accounts and the last fetched
 * rate, so these should already be in state before limits are recalculated.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.currency_domain.use_case.ExactCurrencyUseCase
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType
import tj.alif.mobi.feature.tj.deposits.domain.limits.LimitsUseCase
import tj.alif.mobi.feature.tj.deposits.domain.list.DepositsListUseCase
import tj.alif.mobi.feature.tj.deposits.domain.transfer.TransferBetweenAccountsUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.BuyCurrencyState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmBuyCurrencyState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.GetExactCurrencyState

@HiltViewModel
internal class BuyCurrencyViewModel @Inject constructor(
    private val depositsListUseCase: DepositsListUseCase,
    private val transferBetweenAccountsUseCase: TransferBetweenAccountsUseCase,
    private val exactCurrencyUseCase: ExactCurrencyUseCase,
    private val limitsUseCase: LimitsUseCase
) : ViewModel() {

    /**
     * Holds the account list, both selected accounts, the entered amount, the limits status and
     * which sheets or modals are open; only this class writes it, and the screen reads uiState.
     */
    private val _uiState = MutableStateFlow(BuyCurrencyState())
    val uiState: StateFlow<BuyCurrencyState> = _uiState

    /**
     * Tracks only the transfer sent by ConfirmBuyCurrency, kept apart so
     * ResetTransferResponseStates can clear it without touching the form.
     */
    private val _confirmBuyCurrencyState = MutableStateFlow(ConfirmBuyCurrencyState())
    val confirmBuyCurrencyState: StateFlow<ConfirmBuyCurrencyState> = _confirmBuyCurrencyState

    /**
     * Holds the payload of the last rate lookup, which the limits calculation reads; it is null
     * until a lookup succeeds and again after one fails.
     */
    private val _exactCurrencyState = MutableStateFlow(GetExactCurrencyState())
    val exactCurrencyState: StateFlow<GetExactCurrencyState> = _exactCurrencyState

    /**
     * Deposits start loading as soon as the ViewModel is created, before any event arrives.
     */
    init {
        loadDeposits()
    }

    /**
     * Submits the transfer and mirrors its progress into the confirmation state; each call starts
     * a separate collection in viewModelScope, which stops when the ViewModel is cleared.
     */
    private fun buyCurrencyConfirmation(
        transferData: TransferBetweenAccountRequest
    ) {
        transferBetweenAccountsUseCase.invoke(request = transferData)
            .onEach { dataTransferState ->
                when (dataTransferState) {
                    is Resource.Success -> {
                        _confirmBuyCurrencyState.update { state ->
                            state.copy(
                                confirmTransferSuccess = true,
                                confirmTransferError = "",
                                confirmTransferLoading = false
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // Loading changes only the spinner flag, so a success flag or error from
                        // an earlier attempt stays until a later result or
                        // ResetTransferResponseStates replaces it.
                        _confirmBuyCurrencyState.update { state ->
                            state.copy(confirmTransferLoading = true)
                        }
                    }

                    is Resource.Error -> {
                        // An error does not reset confirmTransferSuccess; only
                        // ResetTransferResponseStates sets it back to false.
                        _confirmBuyCurrencyState.update { state ->
                            state.copy(
                                confirmTransferError = dataTransferState.message,
                                confirmTransferLoading = false
                            )
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Lower-cases both codes before the lookup, so "USD" and "TJS" become "usd" and "tjs". On
     * Error the payload is set to null, so a later limits calculation receives no rate.
     */
    private fun getExactCurrencies(fromCurrency: String, toCurrency: String) {
        exactCurrencyUseCase.invoke(
            fromCurrency = fromCurrency.lowercase(),
            toCurrency = toCurrency.lowercase()
        ).onEach { exactCurrencyState ->
            when (exactCurrencyState) {
                is Resource.Success -> _exactCurrencyState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = "",
                        currencyPayload = exactCurrencyState.model?.payload
                    )
                }

                is Resource.Loading -> _exactCurrencyState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }

                is Resource.Error -> _exactCurrencyState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = exactCurrencyState.message,
                        currencyPayload = null
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * On success it preselects both the withdrawal and the top-up account by calling
     * getFirstExistingAccount on the same returned list.
     */
    private fun loadDeposits() {
        depositsListUseCase.invoke()
            .onEach { depositsState ->
                when (depositsState) {
                    is Resource.Success -> {
                        // Both account fields are overwritten here, so any earlier selection is
                        // replaced by the preselected accounts.
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = "",
                                depositAccountList = depositsState.model?.payload,
                                accountWithdrawal = depositsListUseCase.getFirstExistingAccount(
                                    depositsState.model?.payload!!
                                ),
                                accountTopUp = depositsListUseCase.run {
                                    getFirstExistingAccount(
                                        depositsState.model?.payload!!
                                    )
                                }
                            )
                        }
                    }

                    is Resource.Loading -> {
                        _uiState.update { state -> state.copy(isLoading = true) }
                    }

                    is Resource.Error -> {
                        // An error clears the account list but leaves accountWithdrawal and
                        // accountTopUp as they were.
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = depositsState.message,
                                depositAccountList = null
                            )
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * @param [intent] event sent from the buy currency screen
     *
     * Main function for handling the buy currency screen events
     */
    fun onEventDispatcher(intent: BuyCurrencyIntent) {
        // OpenBottomSheet writes all five sheet flags and accountType at once, so any sheet the
        // intent does not mark as open is closed. Intent types not listed fall to the else branch
        // and are ignored.
        when (intent) {
            is BuyCurrencyIntent.OpenBottomSheet -> _uiState.update { state ->
                state.copy(
                    openAvailableLimits = intent.availableLimits,
                    openNeedSecondAccountSheet = intent.needSecondAccount,
                    accountType = intent.accountType,
                    openAccountListSheet = intent.accountList,
                    openConfirmPaymentModal = intent.confirmPayment
                )
            }

            is BuyCurrencyIntent.SelectAccountFromBottomSheet -> when (intent.type) {
                // The account type decides which side of the transfer gets the picked account; any
                // other type leaves both sides untouched.
                TransferBetweenAccountType.withdrawal -> {
                    _uiState.update { state -> state.copy(accountWithdrawal = intent.account) }
                }

                TransferBetweenAccountType.top_up -> _uiState.update { state ->
                    state.copy(
                        accountTopUp = intent.account
                    )
                }

                else -> {}
            }

            is BuyCurrencyIntent.GetExactCurrencyForBanner -> {
                // The result lands in exactCurrencyState, where AmountFieldLimitsChanged reads it
                // later.
                getExactCurrencies(intent.fromCurrency, intent.toCurrency)
            }

            is BuyCurrencyIntent.AmountChanged -> {
                // Storing the amount does not recompute limits; the status reflects the new amount
                // only after a following AmountFieldLimitsChanged.
                _uiState.update { state -> state.copy(amount = intent.amount) }
            }

            is BuyCurrencyIntent.PaymentInfoBlockData -> {
                _uiState.update { state ->
                    state.copy(paymentInfoData = intent.paymentInfoData)
                }
            }

            is BuyCurrencyIntent.ConfirmBuyCurrency -> {
                // The outcome arrives asynchronously in confirmBuyCurrencyState, not in uiState.
                buyCurrencyConfirmation(transferData = intent.transferData)
            }

            // Closes the confirmation modal and returns the transfer state to its initial values,
            // so the next confirmation starts with no success flag or error left over.
            BuyCurrencyIntent.ResetTransferResponseStates -> {
                _uiState.update { state ->
                    state.copy(
                        openConfirmPaymentModal = false
                    )
                }
                _confirmBuyCurrencyState.update { state ->
                    state.copy(
                        confirmTransferSuccess = false,
                        confirmTransferError = "",
                        confirmTransferLoading = false
                    )
                }
            }

            is BuyCurrencyIntent.AmountFieldLimitsChanged -> {
                // The inputs are read from the current flow values rather than from the lambda's
                // state argument. currencyPayload is null until a rate lookup succeeds, and that
                // null is passed on unchanged. The intent's context is handed straight to
                // calculateBuyCurrencyLimits.
                _uiState.update { state ->
                    state.copy(
                        amountFieldLimitsStatus = limitsUseCase.calculateBuyCurrencyLimits(
                            context = intent.context,
                            amountField = _uiState.value.amount,
                            accountWithdrawal = _uiState.value.accountWithdrawal,
                            accountTopUp = _uiState.value.accountTopUp,
                            currencyPayload = _exactCurrencyState.value.currencyPayload
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
