/*
 * Backs a screen for paying a credit tranche from a deposit account, with four separate state
 * flows for the UI to observe. Creating the ViewModel starts a combined load of deposit accounts
 * and limits. Every user action comes in through onEventDispatcher, which either edits the form
 * state in place or starts a use-case flow in viewModelScope. At most one tranche lookup runs at a
 * time: tranchesJob holds it and tranchesId holds the number it asked for, which
 * TrancheFieldChanged checks to decide whether that lookup is stale. Payment outcomes go to
 * confirmPaymentState and stay there until NavigatePaymentResult resets them.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.feature.tj.deposits.data.utils.ConfirmCreditPayment
import tj.alif.mobi.feature.tj.deposits.domain.creditpayment.CreditPaymentUseCase
import tj.alif.mobi.feature.tj.deposits.domain.limits.LimitsUseCase
import tj.alif.mobi.feature.tj.deposits.domain.list.DepositsListUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositsLimitsState

/**
 * Hilt injects the three use cases, and no other dependencies are needed.
 */
@HiltViewModel
class CreditsPayByAccountsViewModel @Inject constructor(
    private val creditPaymentUseCase: CreditPaymentUseCase,
    private val depositsListUseCase: DepositsListUseCase,
    private val limitsUseCase: LimitsUseCase
) : ViewModel() {

    /**
     * Form state holds the amount and tranche number fields, the chosen payment method and
     * tranche, and the open flags for both bottom sheets.
     */
    private var _uiState = MutableStateFlow(
        CreditsPayByAccountsState()
    )
    val uiState: StateFlow<CreditsPayByAccountsState> = _uiState

    private val _confirmPaymentState = MutableStateFlow(
        ConfirmPayTrancheState()
    )
    val confirmPaymentState: StateFlow<ConfirmPayTrancheState> = _confirmPaymentState

    /**
     * Only getUserTranches fills this flow, and TrancheFieldChanged empties it.
     */
    private var _tranchesListState = MutableStateFlow(
        TranchesListState()
    )
    val tranchesListState: StateFlow<TranchesListState> = _tranchesListState.asStateFlow()

    /**
     * Only loadDepositsAndLimits writes this flow, from one combined collection.
     */
    private var _depositsLimitsState = MutableStateFlow(
        DepositsLimitsState()
    )
    val depositsLimitsState: StateFlow<DepositsLimitsState> = _depositsLimitsState.asStateFlow()

    init {
        // Runs once per ViewModel instance, so accounts and limits are fetched when the ViewModel
        // is created, not each time the screen is drawn.
        loadDepositsAndLimits()
    }

    private var tranchesJob: Job? = null
    /**
     * Number passed to the latest getUserTranches call. Nothing clears it, so it keeps the last
     * requested number even after that job is cancelled.
     */
    private var tranchesId: String? = null

    private fun getUserTranches(trancheId: String) {
        // Each call cancels the previous lookup, so only the newest one writes to the state.
        tranchesJob?.cancel()
        // Set before launching, so a TrancheFieldChanged that arrives right after already compares
        // against the new number.
        tranchesId = trancheId
        tranchesJob = creditPaymentUseCase.getUserTranchesAbs(trancheId).onEach { result ->
            when (result) {
                is Resource.Default -> {}
                is Resource.Success -> _tranchesListState.update {
                    // Success also clears any earlier error, so an error message and a list are
                    // never shown together.
                    it.copy(
                        isLoading = false,
                        error = "",
                        tranchesPayload = result.model
                    )
                }
                is Resource.Empty -> {}
                is Resource.Loading -> _tranchesListState.update { it.copy(isLoading = true) }
                is Resource.Error -> _tranchesListState.update {
                    // An Error drops the payload, and a null message becomes an empty string.
                    it.copy(
                        isLoading = false,
                        error = result.message ?: "",
                        tranchesPayload = null
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun loadDepositsAndLimits() {
        viewModelScope.launch {
            // combine emits each time either source emits and pairs the latest value of each, and
            // the when branches are checked top to bottom. For example, deposits Error with limits
            // Loading matches the Loading branch, so the error only appears once limits stop
            // loading.
            combine(depositsListUseCase(), limitsUseCase.getLimits()) { depositsState, limitsState ->
                when {
                    depositsState is Resource.Success && limitsState is Resource.Success -> _depositsLimitsState.update {
                        it.copy(
                            isLoading = false,
                            depositAccountList = depositsState.model?.payload,
                            limits = limitsState.model,
                            error = ""
                        )
                    }
                    depositsState is Resource.Loading || limitsState is Resource.Loading -> {
                        _depositsLimitsState.update { it.copy(isLoading = true) }
                    }
                    // Uses the deposits message first and falls back to the limits message only
                    // when the deposits message is null.
                    depositsState is Resource.Error || limitsState is Resource.Error -> _depositsLimitsState.update {
                        it.copy(
                            isLoading = false,
                            limits = null,
                            depositAccountList = null,
                            error = depositsState.message ?: limitsState.message
                        )
                    }
                    // Only an empty deposits result is handled, and isLoading is left as it was.
                    // Combinations such as deposits Success with limits Empty match no branch and
                    // leave the state unchanged.
                    depositsState is Resource.Empty-> _depositsLimitsState.update {
                        it.copy(
                            isEmpty = true,
                            error = ""
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * Maps each emission of the payment flow to confirmPaymentState: Default sets the default
     * flag, Success sets success, Error stores the message text, and Empty changes nothing.
     */
    private fun payUserTranche(payTrancheData: ConfirmCreditPayment) {
        creditPaymentUseCase.payTrancheFromDeposit(payTrancheData).onEach { response ->
            when (response) {
                is Resource.Default -> _confirmPaymentState.update {
                    it.copy(
                        isLoading = false,
                        default = true,
                        error = ""
                    )
                }
                is Resource.Empty -> {}
                is Resource.Success -> _confirmPaymentState.update {
                    it.copy(
                        isLoading = false,
                        default = false,
                        error = "",
                        success = true
                    )
                }
                is Resource.Loading -> _confirmPaymentState.update { it.copy(isLoading = true) }
                is Resource.Error -> _confirmPaymentState.update {
                    // Error clears loading and default but does not touch success.
                    it.copy(
                        isLoading = false,
                        default = false,
                        error = response.message.toString()
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI intents, and intents not listed here are ignored.
     */
    fun onEventDispatcher(intent: CreditsPayByAccountsIntent) {
        when (intent) {
            is CreditsPayByAccountsIntent.PaymentInfoBlockData -> _uiState.update { it.copy(paymentInfoData = intent.paymentInfoData) }
            is CreditsPayByAccountsIntent.ConfirmPayTranche -> payUserTranche(intent.payTrancheData)
            is CreditsPayByAccountsIntent.SetUserTranche -> _uiState.update { it.copy(userTranche = intent.userTranche) }
            is CreditsPayByAccountsIntent.GetUserTranches -> getUserTranches(intent.trancheId)
            is CreditsPayByAccountsIntent.AmountFieldLimitsChanged -> _uiState.update {
                // The limit check gets the payment method's currency and the tranche's currency in
                // lowercase, so "USD" and "usd" are treated the same.
                it.copy(
                    amountFieldLimitsStatus = limitsUseCase.getAmountFieldLimits(
                        intent.context,
                        intent.amount,
                        intent.selectedPaymentMethod?.currencyCode?.lowercase(),
                        intent.amountConverted,
                        // Balance in the tranche's currency
                        intent.activeCreditsBalance?.run {
                            // Picks the balance field that matches the tranche currency. For
                            // example, a tranche in "USD" gives the usd field. Any other currency
                            // or a missing tranche gives "", and so does a null balance.
                            when (intent.userTranche?.currencyCode?.lowercase()) {
                                "tjs" -> tjs
                                "usd" -> usd
                                else -> ""
                            }
                        } ?: "",
                        intent.userTranche?.currencyCode?.lowercase()
                    )
                )
            }
            is CreditsPayByAccountsIntent.AmountFieldChanged -> {
                _uiState.update {
                    it.copy(
                        amountField = intent.amount,
                    )
                }
                // Editing the amount clears the last payment error, so an old failure is not shown
                // for a new amount.
                _confirmPaymentState.update { it.copy(error = "") }
            }
            is CreditsPayByAccountsIntent.CheckTrancheStatusResponse -> _uiState.update { it.copy(checkTrancheStatusResponse = intent.checkTrancheStatusResponse) }
            is CreditsPayByAccountsIntent.SelectedPaymentMethod -> {
                _uiState.update {
                    it.copy(
                        selectedPaymentMethod = intent.selectedPaymentMethod,
                        selectedMethodLimits = intent.selectedMethodLimits,
                    )
                }
                // Changing the payment method clears the payment error in the same way.
                _confirmPaymentState.update { it.copy(error = "") }
            }
            is CreditsPayByAccountsIntent.NavigatePaymentResult -> {
                // Returns the payment state to not loading and not succeeded, so a later observer
                // does not act on the previous result again.
                _confirmPaymentState.update {
                    it.copy(
                        isLoading = false,
                        default = false,
                        error = "",
                        success = false
                    )
                }
                // Both sheets close together once the user leaves for the result.
                _uiState.update { it.copy(openTranchesListSheet = false, openConfirmPaymentSheet = false) }
            }
            is CreditsPayByAccountsIntent.OpenBottomSheet -> {
                _uiState.update {
                    it.copy(
                        openTranchesListSheet = intent.tranchesList,
                        openConfirmPaymentSheet = intent.confirmPayment
                    )
                }
            }
            is CreditsPayByAccountsIntent.TrancheFieldChanged -> {
                // The selected tranche and its check response belonged to the old number, so both
                // are reset.
                _uiState.update {
                    it.copy(
                        userTranche = null,
                        trancheNumberField = intent.trancheNumber,
                        checkTrancheStatusResponse = InputResponseData()
                    )
                }
                // The list is dropped along with its error so the sheet cannot show tranches for
                // the previous number.
                // A lookup just started for this same number (a focus, a cursor move) is kept.
                val stale = intent.trancheNumber.text != tranchesId
                if (stale) tranchesJob?.cancel()
                // Example: with tranchesId "123", typing "1234" makes stale true, so the job is
                // cancelled and isLoading becomes false. If the text stays "123", isLoading keeps
                // its current value.
                _tranchesListState.update { it.copy(isLoading = it.isLoading && !stale, error = "", tranchesPayload = null) }
                _confirmPaymentState.update { it.copy(error = "") }
            }
            else -> {}
        }
    }

}
