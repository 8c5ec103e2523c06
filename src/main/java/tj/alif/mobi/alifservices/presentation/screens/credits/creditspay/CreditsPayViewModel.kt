/*
 * Backs a credit tranche payment screen with three state flows: screen state, tranche lookup state
 * and payment confirmation state. The UI reads these flows and sends every user action to
 * onEventDispatcher, which updates them or starts a use-case collection. On creation it loads the
 * provider with the default id into the screen state. Only one tranche lookup runs at a time.
 * tranchesJob and tranchesId let a changed tranche number cancel a stale lookup, while each
 * confirm starts its own payment collection.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.domain.creditsUseCase.UserCreditsUseCase
import tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCase
import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

@HiltViewModel
class CreditsPayViewModel @Inject constructor(
    private val creditsUseCase: UserCreditsUseCase,
    private val depositsUseCase: DepositAccountUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
) : ViewModel() {

    /**
     * Holds the input fields, selected tranche and payment method, limits status, sheet flags and
     * provider, and only this class writes to it.
     */
    private val _uiState = MutableStateFlow(CreditsPayState())
    val uiState: StateFlow<CreditsPayState> = _uiState

    /**
     * An empty error string means there is no error, because both the success and error branches
     * below keep that convention.
     */
    private val _tranchesListState = MutableStateFlow(TranchesListState())
    val tranchesListState: StateFlow<TranchesListState> = _tranchesListState.asStateFlow()

    /**
     * Filled by payUserTranche. Its error is cleared whenever the amount, tranche number or
     * payment method changes, so a stale failure is not shown for new input.
     */
    private val _confirmPaymentState = MutableStateFlow(ConfirmPayTrancheState())
    val confirmPaymentState: StateFlow<ConfirmPayTrancheState> = _confirmPaymentState

    /**
     * Kept so that a new lookup or a changed tranche number can cancel the running collection
     * before it writes any more results.
     */
    private var tranchesJob: Job? = null
    /**
     * Set when a lookup starts and never cleared, even if the lookup fails. TrancheFieldChanged
     * compares it with the field text.
     */
    private var tranchesId: String? = null

    init {
        // Runs once for each view model instance, so the provider is fetched only when the
        // screen's view model is created.
        getProviderById()
    }

    /**
     * Only a Success result changes the provider. Loading and error results leave the current
     * provider as it is.
     */
    private fun getProviderById(
        id: Int = 9,
    ) {
        viewModelScope.launch {
            getProvidersByIdUseCase.invoke(
                id = id,
            ).collectLatest { data ->
                when (data) {
                    is ResultData.Success -> {
                        _uiState.update { it.copy(provider = data.data?.provider) }
                    }

                    else -> Unit
                }

            }
        }
    }

    /**
     * Each call cancels the previous lookup and starts a new collection in viewModelScope. It ends
     * when the flow completes, a newer lookup or tranche number replaces it, or the view model is cleared.
     */
    private fun getUserTranches(trancheId: String) {
        // Cancelling first stops an older lookup from writing its late result over the state of
        // the newer one.
        tranchesJob?.cancel()
        tranchesId = trancheId
        tranchesJob = creditsUseCase.getUserTranchesAbs(trancheId).onEach { resourceState ->
            when (resourceState) {
                is Resource.Success -> {
                    // Success clears the error and stores the model, so the error message and the
                    // list are never shown together.
                    _tranchesListState.update {
                        it.copy(
                            isLoading = false,
                            error = "",
                            tranchesPayload = resourceState.model
                        )
                    }
                }
                is Resource.Loading -> {
                    // Loading keeps the previous payload and error until a result arrives.
                    _tranchesListState.update { it.copy(isLoading = true) }
                }
                is Resource.Error -> {
                    // A null message becomes an empty string, which the state treats as no error.
                    // The payload is dropped so no earlier list is shown with the error.
                    _tranchesListState.update { it.copy(
                        isLoading = false,
                        error = resourceState.message ?: "",
                        tranchesPayload = null,
                    ) }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * No job is kept here, so a second confirm starts a second collection and both write to the
     * same state, with the latest emission winning.
     */
    private fun payUserTranche(payTrancheData: ConfirmPaymentData) {
        creditsUseCase.payTrancheAbs(payTrancheData).onEach { resourceState ->
            when (resourceState) {
                is Resource.Success -> {
                    // Success always sets success and clears the default flag. The
                    // error and default branches never reset success.
                    _confirmPaymentState.update {
                        it.copy(
                            isLoading = false,
                            error = "",
                            default = false,
                            success = true
                        )
                    }
                }

                is Resource.Loading -> {
                    _confirmPaymentState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }

                is Resource.Error -> {
                    // Error leaves success untouched, so it stays true if an earlier payment
                    // succeeded.
                    _confirmPaymentState.update {
                        it.copy(
                            isLoading = false,
                            default = false,
                            error = resourceState.message.toString()
                        )
                    }
                }

                is Resource.Default -> {
                    // Default sets its flag and clears the error but leaves success as it was.
                    _confirmPaymentState.update {
                        it.copy(
                            isLoading = false,
                            default = true,
                            error = ""
                        )
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The single entry point for UI actions. Most intents only update state synchronously, while
     * ConfirmPayTranche and GetUserTranches start collections in viewModelScope.
     */
    fun onEventDispatcher(intent: CreditsPayIntent) {
        when (intent) {
            is CreditsPayIntent.AmountFieldChanged -> {
                _uiState.update {
                    it.copy(
                        amountField = intent.amount,
                    )
                }
                // Clearing the payment error on edit lets the user retry after a failure.
                _confirmPaymentState.update {
                    it.copy(
                        error = ""
                    )
                }
            }

            is CreditsPayIntent.TrancheFieldChanged -> {
                // Drops the selected tranche and resets the status check, so details for the old
                // number are not carried over to a new one.
                _uiState.update {
                    it.copy(
                        trancheNumberField = intent.trancheNumber,
                        userTranche = null,
                        checkTrancheStatusResponse = InputResponseData()
                    )
                }
                // A lookup just started for this same number (a favourite, a repeat) is kept.
                val stale = intent.trancheNumber.text != tranchesId
                if (stale) tranchesJob?.cancel()
                // For example, if a lookup for "123" is running and the field becomes "123", the
                // job is kept and isLoading stays true. If the field becomes "124", the job is
                // cancelled and isLoading turns false, since nothing else would reset it. The
                // payload is cleared in both cases.
                _tranchesListState.update {
                    it.copy(
                        isLoading = it.isLoading && !stale,
                        error = "",
                        tranchesPayload = null
                    )
                }
                _confirmPaymentState.update {
                    it.copy(
                        error = ""
                    )
                }
            }

            is CreditsPayIntent.SetUserTranche -> {
                _uiState.update {
                    it.copy(
                        userTranche = intent.userTranche
                    )
                }
            }

            is CreditsPayIntent.ConfirmPayTranche -> {
                // Starts a fresh payment collection every time and does not check whether one is
                // already running.
                payUserTranche(intent.payTrancheData)
            }

            is CreditsPayIntent.OpenBottomSheet -> {
                // Both sheet flags come from the same intent, so one intent decides whether each
                // of the two sheets is open.
                _uiState.update {
                    it.copy(
                        openTranchesListSheet = intent.tranchesList,
                        openConfirmPaymentSheet = intent.confirmPayment
                    )
                }
            }

            is CreditsPayIntent.PaymentInfoBlockData -> {
                _uiState.update {
                    it.copy(
                        paymentInfoData = intent.paymentInfoData,
                    )
                }
            }

            is CreditsPayIntent.GetUserTranches -> {
                // Replaces any running lookup, as described on getUserTranches.
                getUserTranches(intent.trancheId)
            }

            is CreditsPayIntent.AmountFieldLimitsChanged -> {
                // Lowercasing makes "TJS" and "tjs" match. A null or other currency code gives an
                // empty balance.
                val currencyCode = intent.userTranche?.currencyCode?.lowercase()
                // For example, a tranche with currency "USD" becomes "usd" and takes
                // activeCreditsBalance.usd, or an empty string if that is null.
                val balance = when (currencyCode) {
                    "tjs" -> intent.activeCreditsBalance?.tjs ?: ""
                    "usd" -> intent.activeCreditsBalance?.usd ?: ""
                    else -> ""
                }

                // The use case computes the limits status from the amount, the converted amount,
                // the currencies and the balance, and this class only stores the result.
                _uiState.update {
                    it.copy(
                        amountFieldLimitsStatus = creditsUseCase.getAmountFieldLimits(
                            context = intent.context,
                            amount = intent.amount,
                            selectedPaymentMethodCurrency = intent.selectedPaymentMethod?.currencyCode,
                            amountConverted = intent.amountConverted,
                            totalTranchesBalance = balance,
                            selectedTrancheCurrency = currencyCode
                        )
                    )
                }
            }

            is CreditsPayIntent.SelectedPaymentMethod -> {
                // The method and its limits are replaced together, so their values always come
                // from the same intent.
                _uiState.update {
                    it.copy(
                        selectedPaymentMethod = intent.selectedPaymentMethod,
                        selectedMethodLimits = intent.selectedMethodLimits
                    )
                }
                _confirmPaymentState.update {
                    it.copy(
                        error = ""
                    )
                }
            }

            is CreditsPayIntent.CheckTrancheStatusResponse -> {
                // Stored as given. TrancheFieldChanged resets it to an empty InputResponseData.
                _uiState.update {
                    it.copy(
                        checkTrancheStatusResponse = intent.checkTrancheStatusResponse,
                    )
                }
            }

            else -> Unit
        }
    }
}
