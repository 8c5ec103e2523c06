/*
 * Declares the no-billing QR payment operations: fetching a merchant payload by id, loading
 * transaction limits, picking the limit for a payment method, and paying.
 */
package tj.alif.mobi.qrpayment.domain

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

interface NoBillingPaymentUseCase {
    fun getNoBillingByMyId(merchantId: String): Flow<ResultData<NoBillingPayload>>
    fun findLimit(): Flow<List<TransactionLimit>>
    fun getLimit(paymentMethodProps: PaymentMethodProps): TransactionLimit?
    fun payNoBilling(noBillingPayRequest: NoBillingPayRequest): Flow<ResultData<Unit>>
}
