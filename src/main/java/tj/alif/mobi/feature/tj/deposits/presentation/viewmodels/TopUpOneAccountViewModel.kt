/*
 * Drives a screen for topping up one deposit account. On creation it reads an account id from
 * saved state to load that account's detail, and it requests provider 10. Screen events arrive as
 * intents through onEventDispatcher, which either edits form state in place or starts one of three
 * use-case flows collected in viewModelScope. Results go into four separate holders: the form and
 * sheet flags, the provider, the account detail (a Compose State rather than a flow) and the
 * top-up confirmation status.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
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
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.feature.tj.deposits.domain.detail.DepositDetailUseCase
import tj.alif.mobi.feature.tj.deposits.domain.limits.LimitsUseCase
import tj.alif.mobi.feature.tj.deposits.domain.transfer.TopUpAccountUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPaymentState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ProviderCategoryState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TopUpOneAccountState
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

/**
 * Hilt builds this with the use cases; savedStateHandle is only read during init and is not kept
 * as a property.
 */
@HiltViewModel
class TopUpOneAccountViewModel @Inject constructor(
    private val depositDetailUseCase: DepositDetailUseCase,
    private val topUpAccountUseCase: TopUpAccountUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
    private val limitsUseCase: LimitsUseCase,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * Form state holds the amount text, the chosen payment method and its limits, the payment
     * info, the currency match flag and which bottom sheets are open; every change copies the
     * current value through update.
     */
    private val _uiState = MutableStateFlow(TopUpOneAccountState())
    val uiState: StateFlow<TopUpOneAccountState> = _uiState

    private val _providerState = MutableStateFlow(ProviderCategoryState())
    val providerState: StateFlow<ProviderCategoryState> = _providerState

    /**
     * Each detail result replaces this whole value with a fresh TopUpOneAccountState, so only the
     * single field set for that result differs from its default.
     */
    private val _accountDetailState = mutableStateOf(TopUpOneAccountState())
    val accountDetailState: State<TopUpOneAccountState> = _accountDetailState

    /**
     * The Navigated intent resets every field of this status, and SelectedPaymentMethod clears
     * only its error.
     */
    private val _confirmPaymentState: MutableStateFlow<ConfirmPaymentState> =
        MutableStateFlow(ConfirmPaymentState())
    val confirmPaymentState: StateFlow<ConfirmPaymentState> = _confirmPaymentState

    init {
        // When the "accountId" key is absent, no detail load starts and accountDetailState keeps
        // its default.
        val accountId: String? = savedStateHandle["accountId"]
        accountId?.let { onEventDispatcher(TopUpOneAccountIntent.LoadAccountDetail(it)) }
        // This request runs whether or not an account id was found.
        onEventDispatcher(TopUpOneAccountIntent.GetProviderById(10))
    }

    /**
     * Each call starts a new collection in viewModelScope, so two confirmations in a row send two
     * requests that run side by side.
     */
    private fun confirmAccountTopUp(topUpData: ConfirmPaymentData) {
        topUpAccountUseCase.invoke(topUpData)
            .onEach { it ->
                when (it) {
                    is Resource.Error -> {
                        // Calling toString on a null message stores the text "null" rather than an
                        // empty string.
                        _confirmPaymentState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                error = it.message.toString(),
                                url = ""
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // Loading sets only isLoading, so an earlier error, url or success flag
                        // stays visible until a final result arrives.
                        _confirmPaymentState.update { currentState ->
                            currentState.copy(
                                isLoading = true
                            )
                        }
                    }

                    is Resource.Success -> {
                        // success stays true until a Navigated intent clears it.
                        _confirmPaymentState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                error = "",
                                url = "",
                                success = true
                            )
                        }
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only ResultData.Success emissions are applied, so errors and other results keep the previous
     * provider; a success with null data sets provider to null.
     */
    private fun getProviderById(id: Int) {
        getProvidersByIdUseCase.invoke(id).onEach { data ->
            if (data is ResultData.Success) {
                _providerState.update { currentState ->
                    currentState.copy(
                        provider = data.data?.provider
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the top-up status, each result here overwrites the whole state, so a Loading that
     * follows an Error clears that error.
     */
    private fun loadAccountDetail(accountId: String) {
        depositDetailUseCase.invoke(accountId)
            .onEach { result ->
                when (result) {
                    is Resource.Empty -> {
                        _accountDetailState.value = TopUpOneAccountState(
                            isEmpty = true
                        )
                    }

                    is Resource.Error -> {
                        _accountDetailState.value = TopUpOneAccountState(
                            error = result.message
                        )
                    }

                    is Resource.Loading -> {
                        _accountDetailState.value = TopUpOneAccountState(
                            isLoading = true
                        )
                    }

                    is Resource.Success -> {
                        _accountDetailState.value = TopUpOneAccountState(
                            depositDetailPayload = result.model?.payload
                        )
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * AmountFieldLimitsChanged reads the amount, method and limits already stored in _uiState, so
     * AmountFieldChanged and SelectedPaymentMethod must be dispatched first for the limit status
     * to match the current input.
     */
    fun onEventDispatcher(intent: TopUpOneAccountIntent) {
        // Intents that carry screen data update _uiState synchronously, while ConfirmAccountTopUp,
        // LoadAccountDetail and GetProviderById only start flows whose results arrive later.
        when (intent) {
            is TopUpOneAccountIntent.Navigated -> _confirmPaymentState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    success = false,
                    error = "",
                    url = ""
                )
            }.also {
                // This runs through also after the confirmation status is reset, so leaving the
                // confirm sheet both closes it and clears the last loading, error, url and success
                // values for the next payment.
                _uiState.update { currentState ->
                    currentState.copy(openConfirmPaymentSheet = false)
                }
            }

            is TopUpOneAccountIntent.ConfirmAccountTopUp -> confirmAccountTopUp(intent.topUpData)

            is TopUpOneAccountIntent.CurrenciesMatched -> _uiState.update { currentState ->
                currentState.copy(
                    currenciesMatched = intent.currenciesMatched
                )
            }

            is TopUpOneAccountIntent.LoadAccountDetail -> loadAccountDetail(intent.accountId)
            is TopUpOneAccountIntent.AmountFieldChanged -> _uiState.update { currentState ->
                currentState.copy(
                    amountField = intent.amount
                )
            }

            is TopUpOneAccountIntent.PaymentInfoBlockData -> _uiState.update { currentState ->
                currentState.copy(
                    paymentInfoData = intent.paymentInfoData
                )
            }

            is TopUpOneAccountIntent.SelectedPaymentMethod -> _uiState.update { currentState ->
                currentState.copy(
                    selectedPaymentMethod = intent.selectedPaymentMethod,
                    selectedMethodLimits = intent.selectedMethodLimits
                )
            }.also {
                //clear the confirm payment error from the previous state
                _confirmPaymentState.update { currentState ->
                    currentState.copy(
                        error = ""
                    )
                }
            }

            is TopUpOneAccountIntent.AmountFieldLimitsChanged -> _uiState.update { currentState ->
                currentState.copy(
                    amountFieldLimitsStatus = limitsUseCase.getAmountFieldLimits(
                        context = intent.context,
                        amountField = _uiState.value.amountField,
                        selectedPaymentMethod = _uiState.value.selectedPaymentMethod,
                        selectedMethodLimits = _uiState.value.selectedMethodLimits
                    )
                )
            }

            is TopUpOneAccountIntent.OpenBottomSheet -> _uiState.update { currentState ->
                currentState.copy(
                    openConfirmPaymentSheet = intent.confirmPayment,
                    openCurrenciesDoNotMatchSheet = intent.currenciesDoNotMatch
                )
            }

            is TopUpOneAccountIntent.GetProviderById -> getProviderById(intent.id)

        }

    }


}
