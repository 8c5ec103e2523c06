/*
 * Turns a tap on the create-credit button into a createCredit request. When invoked, it builds the
 * JSON request body from the invoice payload, the calculator state and the day and date in the
 * shared Ref holders, then passes it with the success-page data to the view model. The state and
 * both Ref holders are read only at call time, so the values picked before the tap are the ones
 * sent.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.runtime.State

import java.util.UUID

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.installment.data.models.invoice.CreditSuccessPageData

internal class CreateCreditClick(
    private val invoiceModel: InvoiceQRPaymentPayload,
    private val viewModel: InvoiceCalculatorViewModel,
    private val state: State<InvoiceCalculatorState>,
    private val selectedDay: Ref.ObjectRef<Int?>,
    private val selectedDate: Ref.ObjectRef<String?>,
) : () -> Unit {
  override fun invoke() {
    // put() with a null value leaves the key out
    val params = JSONObject()
    params.put("sourceAccount", "")
    params.put("sourceAccountType", "installments")
    params.put("sourceAccountGate", "nasia")
    params.put("destAccount", invoiceModel.id)
    params.put("destAccountName", invoiceModel.merchantName ?: "")
    params.put("destAccountType", "merchant")
    params.put("destAccountGate", "invoiceuz")
    // A new random UUID is made on every invocation, so repeated taps send different order ids.
    params.put("orderId", UUID.randomUUID().toString())
    params.put("installmentPaymentDate", selectedDate.element)
    params.put("invoiceId", invoiceModel.id)
    params.put("condition", state.value.calculateItem?.conditionID)
    // The success-page fields come from the same calculateItem as the condition; transactionId is
    // passed empty here.
    viewModel.createCredit(
        params,
        CreditSuccessPageData(
            duration = state.value.calculateItem?.duration,
            dayOfMonth = selectedDay.element,
            dayOfLastPayment = state.value.dateSpendCredit,
            totalAmount = state.value.calculateItem?.totalAmount,
            amountPerMonth = state.value.calculateItem?.monthlyPaymentAmount,
            commission = state.value.calculateItem?.commission,
            transactionId = "",
            items = invoiceModel.items,
        ),
    )
  }
}
