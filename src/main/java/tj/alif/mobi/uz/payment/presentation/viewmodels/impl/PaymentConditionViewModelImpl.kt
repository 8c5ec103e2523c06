/*
 * Drives the payment-condition screen: creation copies the navigation arguments into the UI state
 * and starts loading the merchant's condition, and a later Pay intent submits the payment. All
 * screen state lives in one MutableStateFlow that both requests update, so the screen observes a
 * single snapshot. The payment request is built from the conditionArgs stored during init, and
 * each missing field falls back to an empty string, provider id 1 or an empty list. Each result is
 * mapped onto a loading flag plus either data or an error.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentConditionScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentConditionIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentConditionUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentConditionViewModel

@HiltViewModel
class PaymentConditionViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
) : ViewModel(), PaymentConditionViewModel {

    private val _uiState = MutableStateFlow(PaymentConditionUiState())
    override val uiState: MutableStateFlow<PaymentConditionUiState>
        get() = _uiState

    init {
        val args =
            PaymentConditionScreenDestination.argsFrom(savedStateHandle)
        // Amount is kept as text for display, while the whole args object is stored as
        // conditionArgs because payment() reads every request field from it later.
        _uiState.update {
            it.copy(
                amount = args.amount.toString(),
                conditionArgs = args,
                provider = args.provider,
                account = args.destAccount,
                selectedPrefix = args.selectedPrefix

            )
        }
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. A
        // result that is neither Success nor Error leaves the state unchanged.
        paymentUseCase.getMerchantCondition(args.merchantId).onEach { res ->
            if (res is ResultData.Success) {
                _uiState.update {
                    it.copy(
                        loading = false,
                        condition = res.data
                    )
                }

            }

            // On failure the condition is set to null rather than keeping an earlier value, and
            // loading still ends.
            if (res is ResultData.Error) {
                _uiState.update {
                    it.copy(
                        loading = false,
                        condition = null
                    )
                }
            }

        }.launchIn(viewModelScope)

    }

    private fun payment() {
        // paymentLoading is switched on before sending and switched off by each emitted result,
        // whatever its type.
        _uiState.update { it.copy(paymentLoading = true) }
        // Each call starts its own collection; paymentLoading is not checked here before sending.
        paymentUseCase.pay(
            PaymentRequestParams(
                sourceAccount = uiState.value.conditionArgs?.sourceAccount ?: "",
                sourceAccountType = uiState.value.conditionArgs?.sourceAccountType ?: "",
                sourceAccountGate = uiState.value.conditionArgs?.sourceAccountGate ?: "",
                destAccount = uiState.value.conditionArgs?.destAccount ?: "",
                // An empty OTP gets a fresh request id, otherwise the OTP itself is used as the request id
                orderId = if (uiState.value.conditionArgs?.otp?.isEmpty() == true) UUID.randomUUID().toString() else uiState.value.conditionArgs?.otp ?: "",
                type = "payment",
                providerFields = uiState.value.conditionArgs?.providerFields ?: emptyList(),
                providerId = uiState.value.conditionArgs?.providerId ?: 1,
                amount = uiState.value.conditionArgs?.amount.toString().toTiny(),
                currencyCode = uiState.value.conditionArgs?.currencyCode ?: "",
                providerFuncPrefix = uiState.value.conditionArgs?.providerFuncPrefix ?: "",
                otp = uiState.value.conditionArgs?.otp ?: ""
            )
        ).onEach { res ->
            _uiState.update { it.copy(paymentLoading = false) }
            if (res is ResultData.Success) {
                _uiState.update { it.copy(payStatus = PaymentResultType.SUCCESS) }
            }
            // toString() turns a null message into the text "null" rather than leaving error
            // empty.
            if (res is ResultData.Error) {
                _uiState.update {
                    it.copy(payStatus = PaymentResultType.ERROR, error = res.error.message.toString())
                }
            }

        }.launchIn(viewModelScope)
    }


    /**
     * Pay is handled by calling payment(), which reads the arguments saved in uiState during init.
     */
    override fun eventDispatcher(intent: PaymentConditionIntent) {
        when (intent) {
            is PaymentConditionIntent.Pay -> {
                payment()
            }
        }
    }
}
