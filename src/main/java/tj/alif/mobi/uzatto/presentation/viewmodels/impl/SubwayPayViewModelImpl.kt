/*
 * Drives a subway fare payment that ends in a QR code, keeping all screen data in one `uiState`
 * flow that every method reads and updates. On creation it copies the station and line from
 * navigation arguments and loads the fare into `sum`. The `LoadCards` intent streams payment
 * methods, auto-selects one and revalidates `sum` against it through `amountChanged`.
 * `SendRequestToQR` then builds the request from the stored account, station and a fresh order id,
 * and a successful reply stores the QR and raises `navigateToQrScreen`.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.atto.subway.AttoSubwayQrRequest
import tj.alif.mobi.core.model.atto.subway.Params
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.domain.usecases.AttoUseCase
import tj.alif.mobi.uzatto.presentation.destinations.PaySubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayPayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayPayUIState

/**
 * Hilt builds this with the saved state handle, which supplies the destination's navigation
 * arguments read in `init`.
 */
@HiltViewModel
class SubwayPayViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: AttoUseCase,
    private val transferUseCase: TransferUseCase
) :
    ViewModel() {


    /**
     * Public and mutable, so the screen observes it and every method here replaces it through
     * `update` copies.
     */
    val uiState = MutableStateFlow(SubwayPayUIState())


    /**
     * Sets `enablePay` and `errorText` from the amount text and the selected method, parsing both
     * with `Utils.extractNumber`.
     */
    fun amountChanged(amount: String, context: Context) {
        // Blank input or a lone "." only clears the error and returns, leaving `enablePay` as it
        // was.
        if (amount.isEmpty() || amount == ".") {
            uiState.update {
                it.copy(errorText = "")
            }
            return
        }

        val extractDoubleAmount = Utils.extractNumber(amount, '.')
        // A method with no balance falls back to an empty string before parsing.
        val balance = uiState.value.selectedPaymentMethod?.balance.orEmpty()
        val extractDoubleBalance = Utils.extractNumber(balance, '.')


        if (uiState.value.selectedPaymentMethod != null) {
            if (extractDoubleAmount == 0.0) {
                uiState.update { it.copy(enablePay = false) }
            } else {
                // A non-empty status other than "active", e.g. "blocked", disables paying without
                // showing an error.
                if (uiState.value.selectedPaymentMethod?.cardStatus.isNotNullOrEmpty() && uiState.value.selectedPaymentMethod?.cardStatus != "active")
                {
                    uiState.update { it.copy(errorText = "", enablePay = false) }
                    return
                }

                // The balance check applies only when `isBalanceReliable` is true: amount 12.5
                // against balance 10 disables paying and shows the limit message, while 10 against
                // 10 is allowed.
                if (uiState.value.selectedPaymentMethod?.isBalanceReliable == true && extractDoubleAmount > extractDoubleBalance) {
                    uiState.update { it.copy(enablePay = false, errorText = context.getString(R.string.salom_has_no_limit)) }
                } else {
                    uiState.update { it.copy(enablePay = true, errorText = "") }
                }
            }
        } else {
            // With no method selected, any positive amount enables paying.
            if (extractDoubleAmount <= 0.0) {
                uiState.update { it.copy(enablePay = false) }
            } else {
                uiState.update { it.copy(enablePay = true, errorText = "") }
            }
        }
    }

    init {
        // Copies the chosen station and line into state, so the QR request built later can read
        // them from `uiState`.
        val args = PaySubwayScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                station = args.stationName,
                stationId = args.stationId,
                color = args.color,
                subwayLineName = args.subwayLineName,
                lineId = args.lineId
            )
        }

        // Only a success result is handled; the fare is converted to currency format and stored in
        // `sum`, which `amountChanged` later validates.
        useCase.getAttoSubwayAmount()
            .onEach { result ->
                if (result is ResultData.Success) {
                    val response = result.data

                    uiState.update {
                        it.copy(sum = response?.amount.toString().toCurrencyFormat())
                    }

                }
            }.launchIn(viewModelScope)
    }


    /**
     * Sets loading and disables paying before the call.
     */
    private fun getPaymentSubwayQr(attoSubwayQrRequest: AttoSubwayQrRequest) {
        uiState.update {
            it.copy(loading = true, enablePay = false)
        }
        useCase.paymentSubwayQR(attoSubwayQrRequest)
            .onEach { result ->
                if (result is ResultData.Success) {
                    // On success, a missing QR becomes an empty string and a missing duration
                    // becomes 0, and `navigateToQrScreen` is raised.
                    uiState.update {
                        it.copy(
                            loading = false,
                            qr = result.data?.qr.orEmpty(),
                            expireDuration = result.data?.expireDuration ?: 0,
                            navigateToQrScreen = true
                        )
                    }
                }

                // An error only ends loading; `enablePay` stays false.
                if (result is ResultData.Error) {
                    uiState.update {
                        it.copy(loading = false)
                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Collects inside `viewModelScope`, so each new payment-method list updates the state until
     * the ViewModel is cleared.
     */
    private fun loadPaymentMethods(context: Context) {

        uiState.update {
            it.copy(cardLoading = true)
        }

        viewModelScope.launch {
            transferUseCase.updatePaymentMethods()
                .collect { paymentMethods ->

                    if (uiState.value.selectedCardIndex == 0) {
                        // Auto-selection happens only while selectedCardIndex is still 0, and it
                        // runs again on every emission. It uses the same "nasia" filter as the
                        // list below, so the chosen method is always one the user can see. If no
                        // method is left after filtering, none is selected.
                        val method = paymentMethods.filter {
                            it.providerMethod != "nasia"
                        }.minByOrNull {
                            it.positionOrder
                        }

                        if (method != null) {
                            uiState.update {
                                it.copy(
                                    selectedPaymentMethod = method,
                                    sourceAccount = method.accountId,
                                    accountType = method.method,
                                    gate = method.gate,
                                    cardLoading = false
                                )
                            }
                        }
                    }

                    // Revalidates the current sum against whichever method is now selected, on
                    // every emission.
                    amountChanged(uiState.value.sum, context)

                    // The visible list uses the same filter, sorted ascending by `positionOrder`,
                    // and clears `cardLoading` even when nothing was auto-selected.
                    uiState.update {
                        it.copy(cards = paymentMethods.filter {
                            it.providerMethod != "nasia"
                        }.sortedBy { it.positionOrder }, cardLoading = false)
                    }
                }
        }

    }

    fun onEventDispatcher(intent: SubwayPayIntent) {
        when (intent) {
            is SubwayPayIntent.LoadCards -> loadPaymentMethods(intent.context)

            is SubwayPayIntent.ChangeSelectedPaymentMethod -> {

                // A non-zero index stops later auto-selection in `loadPaymentMethods`; a null
                // method leaves the account, type and gate as empty strings.
                uiState.update {
                    it.copy(
                        selectedPaymentMethod = intent.method,
                        selectedCardIndex = intent.index,
                        sourceAccount = intent.method?.accountId.orEmpty(),
                        accountType = intent.method?.method.orEmpty(),
                        gate = intent.method?.gate.orEmpty()
                    )
                }

                // Re-runs validation so `enablePay` and `errorText` match the new method.
                amountChanged(uiState.value.sum, intent.context)
            }

            is SubwayPayIntent.SendRequestToQR -> {
                // A new order id is made for each send and must be stored before the request below
                // reads it from state.
                uiState.update { it.copy(orderId = UUID.randomUUID().toString()) }

                // The station id serves both as `atto_id` here and as `destAccount` in the
                // request.
                val params = Params(
                    color = uiState.value.color,
                    subwayLineName = uiState.value.subwayLineName,
                    atto_id = uiState.value.stationId,
                    atto_line_id = uiState.value.lineId
                )
                getPaymentSubwayQr(
                    attoSubwayQrRequest = AttoSubwayQrRequest(
                        sourceAccount = uiState.value.sourceAccount,
                        sourceAccountType = uiState.value.accountType,
                        sourceAccountGate = uiState.value.gate,
                        destAccount = uiState.value.stationId,
                        orderId = uiState.value.orderId,
                        params = params
                    )
                )
            }

            is SubwayPayIntent.ChangeOpenQrScreen -> {
                // `navigateToQrScreen` stays true until this intent sets it back.
                uiState.update {
                    it.copy(
                        navigateToQrScreen = intent.value
                    )
                }
            }
        }
    }
}
