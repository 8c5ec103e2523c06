/*
 * Drives a bus-fare QR payment screen: it decodes the QR payload passed as a navigation argument,
 * loads the user's payment methods, checks the QR fee against the chosen card and submits the
 * payment. All screen state lives in one StateFlow of PayBusUIState, and every handler changes it
 * by copying the current value. Loading payment methods and picking a card both re-run the amount
 * check with the QR fee, so the pay button and error text follow the selected card. A payment
 * request reuses one orderId for the life of the view model.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.domain.usecases.AttoUseCase
import tj.alif.mobi.uzatto.presentation.destinations.PayBusScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.PayBusIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.PayBusUIState

@HiltViewModel
class PayBusViewModel @Inject constructor(
    private val useCase: AttoUseCase,
    private val transferUseCase: TransferUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(PayBusUIState())
    val uiState: StateFlow<PayBusUIState> = _uiState

    init {
        // The navigation argument carries the QR payload as a JSON string, read back from the
        // saved state.
        val args = PayBusScreenDestination.argsFrom(savedStateHandle)
        val json = args.args

        val moshi = Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        // A JSON null gives a null infoQR, and later reads of infoQR use safe calls with orEmpty.
        val infoQr = moshi.adapter(AttoInfoQRPayload::class.java).fromJson(json)

        _uiState.update { it.copy(infoQR = infoQr) }
    }

    /**
     * Sets enablePay and errorMessage from an amount string and the selected card. For example,
     * with a reliable balance of "50.00", an amount of "60" disables pay and shows the no-limit
     * message, while "30" enables pay and clears the error.
     */
    private fun amountChanged(input: String, context: Context) {

        // An empty amount or a lone decimal point only clears the error and leaves enablePay as it
        // was.
        if (input.isEmpty() || input == ".") {
            _uiState.update {
                it.copy(
                    errorMessage = ""
                )
            }
            return
        }

        val number = Utils.extractNumber(input, '.')

        val balance = uiState.value.selectedPaymentMethod?.balance.orEmpty()

            val balanceNumber = Utils.extractNumber(balance, '.')

            if (_uiState.value.selectedPaymentMethod != null) {
                // A zero amount disables pay but keeps whatever error message is already shown.
                if (number == 0.0) {
                    _uiState.update {
                        it.copy(
                            enablePay = false
                        )
                    }
                } else {

                    // Only a non-empty status other than "active" blocks payment. A null or empty
                    // status lets the check go on.
                    if (uiState.value.selectedPaymentMethod?.cardStatus.isNotNullOrEmpty() &&
                        uiState.value.selectedPaymentMethod?.cardStatus != "active") {
                        _uiState.update {
                            it.copy(
                                enablePay = false,
                                errorMessage = ""
                            )
                        }
                        return
                    }

                    // The amount may not exceed a balance the backend marks as reliable
                    if (uiState.value.selectedPaymentMethod?.isBalanceReliable == true && number > balanceNumber) {

                    _uiState.update {
                        it.copy(
                            enablePay = false,
                            errorMessage = context.getString(R.string.salom_has_no_limit),
                        )
                    }

                    } else {

                    _uiState.update {
                        it.copy(
                            errorMessage = "",
                            enablePay = true,
                        )
                    }

                    }
                }
            } else {
                // With no card selected there is no balance to check, so any positive amount
                // enables pay.
                if (number > 0) {
                    _uiState.update {
                        it.copy(
                            errorMessage = "",
                            enablePay = true,
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            enablePay = false,
                        )
                    }
                }
            }
    }

    private fun setPaymentMethods(paymentMethodProps: PaymentMethodData) {
        _uiState.update {
            it.copy(
                selectedPaymentMethod = paymentMethodProps
            )
        }
    }

    /**
     * Sets loading, then clears it again on every emission of the payment-method flow, so each
     * update ends the spinner.
     */
    fun loadPaymentMethods(context: Context) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    loading = true
                )
            }
            transferUseCase
                .updatePaymentMethods()
                .collect { response ->
                    _uiState.update {
                        it.copy(
                            loading = false
                        )
                    }
                    // Until the user picks a card, preselect the lowest-ordered one
                    if (_uiState.value.selectedCardIndex == 0) {
                    // Providers named "nasia" are excluded, and the card with the lowest
                    // positionOrder is chosen. For orders 3, 1 and 2 the card with 1 is picked. An
                    // empty list selects nothing.
                    response
                        .filter { card ->
                            card.providerMethod != "nasia"
                        }.minByOrNull {
                            card -> card.positionOrder
                        }?.let {
                        setPaymentMethods(it)

                        // The amount checked is the QR fee converted with diramToSomoni2 and
                        // trimmed of trailing zeros, not user input.
                        amountChanged(Utils.removeTailZeros(number = Utils.diramToSomoni2(uiState.value.infoQR?.fee.orEmpty())), context)
                        }
                    }
                    // The stored list uses the same filter as the preselection, sorted ascending
                    // by positionOrder.
                    _uiState.update {
                        it.copy(
                            paymentMethods = response
                                .filter { card ->
                                    card.providerMethod != "nasia"
                                }.sortedBy { card -> card.positionOrder })
                    }
                }
        }
    }

    fun onEventDispatcher(intent: PayBusIntent) {
        when (intent) {
            is PayBusIntent.ChangePaymentMethod -> {
                // The card is stored before amountChanged runs, because that check reads the
                // selected card from state.
                setPaymentMethods(intent.paymentMethod)
                _uiState.update {
                    it.copy(
                        selectedCardIndex = intent.index
                    )
                }

                // Re-checks the same QR fee against the newly chosen card's status and balance.
                amountChanged(Utils.removeTailZeros(number = Utils.diramToSomoni2(_uiState.value.infoQR?.fee.orEmpty())), intent.context)
            }
            is PayBusIntent.PaymentQR -> {

                val map = JSONObject()
                // An orderId is created only while none exists, so repeated payment taps send the
                // same identifier.
                if (uiState.value.orderId.isEmpty()) {
                    _uiState.update {
                        it.copy(
                            orderId = UUID.randomUUID().toString()
                        )
                    }
                }
                // With org.json, putting a null value leaves that key out, so a missing card or QR
                // field drops its key from the request.
                map.put("sourceAccount", uiState.value.selectedPaymentMethod?.accountId)
                map.put("sourceAccountType", uiState.value.selectedPaymentMethod?.method)
                map.put("sourceAccountGate", uiState.value.selectedPaymentMethod?.gate)
                map.put("destAccount", _uiState.value.infoQR?.terminalID)
                map.put("orderId", uiState.value.orderId)

                // Loading is set before the request flow starts, and the first emission clears it.
                _uiState.update {
                    it.copy(
                        loading = true
                    )
                }

                // Each emission clears loading. Success stores the response and raises
                // openReceiptScreen, Error shows the error text, and any other result only clears
                // loading.
                useCase.paymentAttoQR(map).onEach { data ->

                    _uiState.update {
                        it.copy(
                            loading = false
                        )
                    }

                    if (data is ResultData.Success) {
                        val json = data.data
                        _uiState.update {
                            it.copy(
                                attoPayQR = json,
                                openReceiptScreen = true
                            )
                        }

                    }

                    if (data is ResultData.Error) {
                        _uiState.update {
                            it.copy(
                                errorMessage = data.error.message.orEmpty()
                            )
                        }
                    }

                }.launchIn(viewModelScope)
            }

            is PayBusIntent.ChangeErrorMessage -> {
                // Lets the screen set or clear the shown error directly.
                _uiState.update {
                    it.copy(
                        errorMessage = intent.value
                    )
                }
            }
            is PayBusIntent.OpenReceiptScreen -> {
                // Lets the screen set openReceiptScreen, for example back to false after it has
                // shown the receipt.
                _uiState.update {
                    it.copy(
                        openReceiptScreen = intent.value
                    )
                }
            }
        }
    }
}
