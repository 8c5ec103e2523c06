/*
 * Drives the payment confirmation screen. At creation it loads the payload, condition type, chosen
 * payment method, amount, store id and invoice id from the navigation arguments. A Pay intent then
 * sends either a no-billing BML payment or an invoice installment payment. performPay sets loading
 * and picks the branch by conditionType. The chosen method builds its request from the current
 * state and collects the use case flow in viewModelScope. A Success or Error result clears loading
 * and sets navigateToResult and paymentResultType, which the screen reacts to.
 */
package tj.alif.mobi.showqr.presentation.viewmodel.impl

import android.util.Log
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
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.invoice.ConditionType
import tj.alif.mobi.core.model.invoice.InvoicePayParams
import tj.alif.mobi.core.model.invoice.InvoicePayRequest
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.PayParamsNoBillingRequest
import tj.alif.mobi.showqr.domain.usecases.BmlUseCase
import tj.alif.mobi.showqr.domain.usecases.InvoiceUseCase
import tj.alif.mobi.showqr.presentation.destinations.BmlConditionScreenDestination
import tj.alif.mobi.showqr.presentation.intent.ConditionIntent
import tj.alif.mobi.showqr.presentation.uiState.ConditionUiState
import tj.alif.mobi.showqr.presentation.viewmodel.ConditionViewModel

@HiltViewModel
class ConditionViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bmlUseCase: BmlUseCase,
    private val invoiceUseCase: InvoiceUseCase
): ViewModel(),ConditionViewModel {
    /**
     * Every field of both payment requests is read from this state's current value, not passed as
     * parameters.
     */
    override val uiState = MutableStateFlow(ConditionUiState())

    init {
        val navArgs = BmlConditionScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                noBillingPayload = navArgs.noBillingPayload,
                conditionType = navArgs.conditionType,
                selectedMethod = navArgs.selectedMethod,
                amount = navArgs.amount,
                storeId = navArgs.storeId,
                invoiceId = navArgs.invoiceID
            )
        }
    }



    /**
     * Called only from performPay, which has already set loading to true, so this method does not
     * set it itself.
     */
    private fun bmlPay(){
        val store = PayParamsNoBillingRequest(storeId = uiState.value.storeId)
        // summa is 100 times the number from extractNumber, so 25.5 becomes 2550. A null
        // selectedMethod id or merchantId becomes the text "null", while a missing card type, gate
        // or currency becomes an empty string.
        val bmlPayRequest = NoBillingPayRequest(
            sourceAccount = uiState.value.selectedMethod?.id.toString(),
            sourceAccountType = uiState.value.selectedMethod?.cardType?:"",
            sourceAccountGate = uiState.value.selectedMethod?.gate?:"",
            destAccount = uiState.value.noBillingPayload?.merchantId.toString(),
            amount = Math.round(Utils.extractNumber(uiState.value.amount, '.') * 100),
            currencyCode = uiState.value.selectedMethod?.currency?:"",
            orderId = UUID.randomUUID().toString(),
            params = store,
            destAccountName = "",
            otp = ""
        )

        // Each call gets a fresh random orderId, so every Pay intent starts a separate payment
        // request. Its collection lives until the flow ends or the ViewModel is cleared.
        bmlUseCase.payBml(
            bmlPayRequest
        )
            .onEach { result ->
                if(result is ResultData.Success){
                    uiState.update {
                        it.copy(navigateToResult = true, loading = false, paymentResultType = PaymentResultType.SUCCESS)
                    }
                }
                // A result that is neither Success nor Error leaves the state unchanged. On Error
                // the message becomes the error text, and a null message would become the text
                // "null".
                if(result is ResultData.Error){
                    uiState.update {
                        it.copy(
                            navigateToResult = false,
                            error = result.error.message.toString(),
                            loading = false,
                            paymentResultType = PaymentResultType.ERROR
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }



    private fun invoicePay(){
        // A missing method id or gate becomes an empty string here, and the amount is converted
        // with toTiny instead of being multiplied by 100 and rounded. The commission comes from
        // the first condition of the payload, and a null payload, condition or commission gives 0.
        val invoicePayRequest = InvoicePayRequest(
            sourceAccount = uiState.value.selectedMethod?.id?:"",
            paymentMethod = uiState.value.selectedMethod?.gate?:"",
            orderId = uiState.value.invoiceId,
            amount = uiState.value.amount.toTiny(),
            transactionId = UUID.randomUUID().toString(),
            commission = uiState.value.noBillingPayload?.condition?.first()?.commission?.toInt()?:0,
            invoicePayParams = InvoicePayParams(
                merchantID = uiState.value.noBillingPayload?.merchantInfo?.merchantId.toString()
            ),
            type = "invoiceuz",
            destAccountType = "merchant",
            paymentType = "installments"
        )

        Log.d("TEST22", invoicePayRequest.toString())
        Log.d("TEST22", uiState.value.invoiceId)

        uiState.update {
            it.copy(loading = true)
        }

        // The result handling matches bmlPay. Success and Error are exclusive, so checking Error
        // first gives the same outcome.
        invoiceUseCase.payInVoice(invoicePayRequest)
            .onEach { result ->
                if(result is ResultData.Error){
                    uiState.update {
                        it.copy(
                            navigateToResult = false,
                            error = result.error.message.toString(),
                            loading = false,
                            paymentResultType = PaymentResultType.ERROR
                        )
                    }
                }
                if(result is ResultData.Success){
                    uiState.update {
                        it.copy(navigateToResult = true, loading = false, paymentResultType = PaymentResultType.SUCCESS)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun performPay() {
        // Loading is set before the branch, so the screen shows progress whichever payment path
        // runs.
        uiState.update {
            it.copy(loading = true)
        }
        // Only ConditionType.BML takes the no-billing path, and every other condition type goes to
        // invoicePay.
        if(uiState.value.conditionType == ConditionType.BML){
            bmlPay()
        } else {
            invoicePay()
        }
    }

    override fun eventDispatcher(intent: ConditionIntent) {
        when(intent){
            // Pay is the only intent acted on, and all others are ignored.
            ConditionIntent.Pay -> performPay()
            else -> Unit
        }
    }

}
