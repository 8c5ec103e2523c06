/*
 * Keeps the state of a screen that moves money between the user's accounts and exposes it as a
 * single state flow. On creation it loads the deposit list, picks the first withdrawal and top-up
 * accounts, then loads transaction limits and works out the limits that apply to the withdrawal
 * account. UI intents go through onEventDispatcher, which either copies new values into the state
 * or starts a use-case flow in viewModelScope. Deposits must load before limits, and handlers that
 * read the withdrawal account expect it to be set already.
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
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType
import tj.alif.mobi.feature.tj.deposits.domain.limits.LimitsUseCase
import tj.alif.mobi.feature.tj.deposits.domain.list.DepositsListUseCase
import tj.alif.mobi.feature.tj.deposits.domain.transfer.TransferBetweenAccountsUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TransferBetweenAccountsState

/**
 * Hilt supplies the three use cases, and every handler writes its results into the one state
 * object below.
 */
@HiltViewModel
class TransferBetweenAccountsViewModel @Inject constructor(
    private val depositsListUseCase: DepositsListUseCase,
    private val transferBetweenAccountsUseCase: TransferBetweenAccountsUseCase,
    private val limitsUseCase: LimitsUseCase
) : ViewModel() {

    /**
     * Every handler writes through update, which swaps in a copied state, so fields not named in a
     * copy keep their earlier values.
     */
    private val _uiState: MutableStateFlow<TransferBetweenAccountsState> =
        MutableStateFlow(TransferBetweenAccountsState())

    /**
     * Read-only view of the state, so the UI can observe it but only this class can change it.
     */
    val uiState: StateFlow<TransferBetweenAccountsState> = _uiState

    init {
        // Runs once per instance, and the limits load is chained after a successful deposits load
        // rather than started here.
        loadDeposits()
    }

    /**
     * Single entry point for UI intents, and it also calls itself with SelectedPaymentLimits so
     * both limit paths share one store step.
     */
    fun onEventDispatcher(intent: TransferBetweenAccountsIntent) {
        when (intent) {
            is TransferBetweenAccountsIntent.OpenBottomSheet -> {
                // Every sheet flag is overwritten with the intent's value, so any flag the intent
                // leaves false closes that sheet.
                _uiState.update {
                    it.copy(
                        openCurrenciesDoNotMatchSheet = intent.isAmount,
                        openNeedSecondAccountSheet = intent.isExpired,
                        accountType = intent.accountType,
                        openAccountListSheet = intent.isAccountWithdrawal,
                        openConfirmPaymentModal = intent.isConfirm
                    )
                }
            }

            is TransferBetweenAccountsIntent.AmountChanged -> {
                // Only the raw amount is stored, and amountFieldLimitsStatus stays stale until an
                // AmountFieldLimitsChanged intent arrives.
                _uiState.update {
                    it.copy(
                        amount = intent.amount,
                    )
                }
            }

            is TransferBetweenAccountsIntent.SelectAccountFromBottomSheet -> {
                // A type other than withdrawal or top_up changes neither account, yet limits are
                // still recomputed below.
                if (intent.type == TransferBetweenAccountType.withdrawal) {
                    _uiState.update {
                        it.copy(accountWithdrawal = intent.account)
                    }
                } else if (intent.type == TransferBetweenAccountType.top_up) {
                    _uiState.update {
                        it.copy(accountTopUp = intent.account)
                    }
                }

                // Limits always follow the withdrawal account, even when only the top-up side
                // changed, and a null withdrawal account throws NullPointerException here.
                val withdrawalMethod = _uiState.value.accountWithdrawal?.toPaymentMethod()!!
                // Limits for moving money from the withdrawal account into a deposit
                val selectedMethodLimits = LimitHelper.getLimit(
                    withdrawalMethod,
                    PaymentMethodProps.NONE.copy(
                        currencyCode = Currency.NOCODE.code,
                        method = AccountType.DEPOSIT.value,
                        gate = Gate.CBS.type
                    ),
                    _uiState.value.limits?.payload?.transactionLimits,
                    withdrawalMethod.currencyCode
                )
                // Passes the result back through the dispatcher so it is stored by the
                // SelectedPaymentLimits branch.
                onEventDispatcher(
                    TransferBetweenAccountsIntent.SelectedPaymentLimits(
                        selectedMethodLimits
                    )
                )
            }

            is TransferBetweenAccountsIntent.PaymentInfoBlockData -> {
                _uiState.update {
                    it.copy(paymentInfoData = intent.paymentInfoData)
                }
            }

            is TransferBetweenAccountsIntent.ConfirmTransferBetweenAccounts -> {
                // Each confirm starts its own collection, so two confirms send two transfer
                // requests.
                transferBetweenAccounts(intent.transferData)
            }

            is TransferBetweenAccountsIntent.ResetTransferResponseStates -> {
                // Clears the last transfer result and closes the confirm modal so the next confirm
                // starts from neutral flags, with an empty string meaning no error.
                _uiState.update {
                    it.copy(
                        confirmTransferSuccess = false,
                        confirmTransferError = "",
                        confirmTransferLoading = false,
                        openConfirmPaymentModal = false
                    )
                }
            }

            is TransferBetweenAccountsIntent.SelectedPaymentLimits -> {
                _uiState.update {
                    it.copy(selectedMethodLimits = intent.selectedMethodLimits)
                }
            }

            is TransferBetweenAccountsIntent.AmountFieldLimitsChanged -> {
                // The inputs come from _uiState.value rather than the lambda's argument, so the
                // amount and selectedMethodLimits must be stored beforehand, and the withdrawal
                // account must be non-null.
                _uiState.update {
                    it.copy(
                        amountFieldLimitsStatus = limitsUseCase.getAmountFieldLimits(
                            context = intent.context,
                            amountField = _uiState.value.amount,
                            selectedPaymentMethod = _uiState.value.accountWithdrawal!!.toPaymentMethod(),
                            selectedMethodLimits = _uiState.value.selectedMethodLimits
                        )
                    )
                }
            }

        }
    }

    /**
     * The flow is collected in viewModelScope, so collection stops when the ViewModel is cleared.
     */
    private fun loadDeposits() {
        depositsListUseCase.invoke().onEach { result ->

            when (result) {
                is Resource.Loading -> {
                    _uiState.update {
                        it.copy(isLoading = true)
                    }
                }

                is Resource.Success -> {
                    // Both sides start on the same account chosen by getFirstAccountTransfers, and
                    // a null payload throws at the !! dereference.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            depositAccountList = result.model?.payload,
                            error = "",
                            accountWithdrawal = depositsListUseCase.getFirstAccountTransfers(
                                result.model?.payload!!
                            ),
                            accountTopUp = depositsListUseCase.getFirstAccountTransfers(
                                result.model?.payload!!
                            )
                        )
                    }
                    // Started only after success, which puts a withdrawal account in state before
                    // the limits success handler dereferences it.
                    loadLimits()
                }

                is Resource.Error -> {
                    // Drops the list but keeps any accounts selected earlier.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = result.message,
                            depositAccountList = null
                        )
                    }
                }

                is Resource.Empty -> {
                    // An empty result only flags the state, and limits are not loaded in this
                    // case.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "",
                            isEmpty = true
                        )
                    }
                }
                else -> {}
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Loading and Empty results leave the state untouched, so only success or error changes it.
     */
    private fun loadLimits() {
        limitsUseCase.getLimits()
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {

                    }

                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                limits = result.model,
                                error = ""
                            )
                        }
                        // Same calculation as in the account-selection branch: the withdrawal
                        // account's method against a deposit target on the CBS gate with no
                        // currency code, so changes must be made in both places.
                        val withdrawalMethod = _uiState.value.accountWithdrawal?.toPaymentMethod()!!
                        onEventDispatcher(
                            TransferBetweenAccountsIntent.SelectedPaymentLimits(
                                LimitHelper.getLimit(
                                    withdrawalMethod,
                                    PaymentMethodProps.NONE.copy(
                                        currencyCode = Currency.NOCODE.code,
                                        method = AccountType.DEPOSIT.value,
                                        gate = Gate.CBS.type
                                    ),
                                    limits = _uiState.value.limits?.payload?.transactionLimits,
                                    currency = withdrawalMethod.currencyCode
                                )
                            )
                        )
                    }

                    is Resource.Error -> {
                        // Clears the loaded limits but leaves the previously stored
                        // selectedMethodLimits in place.
                        _uiState.update {
                            it.copy(error = result.message, limits = null)
                        }
                    }

                    is Resource.Empty -> {

                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Converts the transfer flow's results into the confirmTransfer flags the confirm modal reads.
     */
    private fun transferBetweenAccounts(request: TransferBetweenAccountRequest) {
        transferBetweenAccountsUseCase.invoke(request).onEach { result ->

            when (result) {
                is Resource.Loading -> {
                    _uiState.update {
                        // The loading flag stays on until a Success or Error result arrives.
                        it.copy(confirmTransferLoading = true)
                    }
                }

                is Resource.Success -> {
                    // Success also clears any earlier error text, so the UI never sees both at
                    // once.
                    _uiState.update {
                        it.copy(
                            confirmTransferLoading = false,
                            confirmTransferSuccess = true,
                            confirmTransferError = ""
                        )
                    }
                }

                is Resource.Error -> {
                    // confirmTransferSuccess is left as it was, and only
                    // ResetTransferResponseStates sets it back to false.
                    _uiState.update {
                        it.copy(
                            confirmTransferLoading = false,
                            confirmTransferError = result.message
                        )
                    }
                }

                is Resource.Empty -> {
                }
                else -> {}
            }

        }.launchIn(viewModelScope)
    }


}
