/*
 * Implements RakhmatUseCase by passing straight through to PaymentRepository, forwarding the JSON
 * request body unchanged for both the invoice lookup and the invoice payment.
 */
package tj.alif.mobi.uz.payment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.uz.payment.domain.usecase.RakhmatUseCase

class RakhmatUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository
): RakhmatUseCase {
    /**
     * No dispatcher is set here, so the flow runs in the repository's context or the collector's.
     */
    override fun getInvoiceInfo(body: JSONObject): Flow<ResultData<InvoiceQRPaymentPayload>> {
        return paymentRepository.getInvoiceInfo(body)
    }

    override fun payInvoice(body: JSONObject): Flow<ResultData<Unit>> {
        return paymentRepository.payInvoice(body)
    }
}
