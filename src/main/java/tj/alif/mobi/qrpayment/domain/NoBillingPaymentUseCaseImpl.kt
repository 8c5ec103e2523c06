/*
 * Implements the no-billing payment operations on top of PaymentRepository and
 * PaymentMethodUseCase. The two network calls run inside flow builders, so nothing is requested
 * until a collector subscribes, and each emits a single ResultData. findLimit stores the fetched
 * limits in a field that getLimit then reads, so getLimit should be called only after findLimit
 * has emitted; otherwise it works on the initial empty list.
 */
package tj.alif.mobi.qrpayment.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.paymentmethods.domain.PaymentMethodUseCase

class NoBillingPaymentUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val paymentMethodUseCase: PaymentMethodUseCase
): NoBillingPaymentUseCase {

    internal var limits: List<TransactionLimit> = mutableListOf()
    private var limit: TransactionLimit? = null

    override fun getNoBillingByMyId(merchantId: String): Flow<ResultData<NoBillingPayload>> = flow {
        val response = paymentRepository.getNoBillingById(merchantId, "")
        val result = response?.payload
        // A null response, a non-200 code or a missing payload each produce an error result.
        if (response?.code == 200 && result != null) {
            emit(ResultData.success(result))
        } else {
            emit(ResultData.error(Exception(response?.message ?: "")))
        }
    }

    override fun findLimit(): Flow<List<TransactionLimit>> = flow {
        paymentMethodUseCase.getLimits().collect { resource ->
            if (resource.model?.payload?.transactionLimits != null) {
                limits = resource.model?.payload?.transactionLimits ?: emptyList()
                emit(limits)
            }
        }
    }

    override fun getLimit(paymentMethodProps: PaymentMethodProps): TransactionLimit? {
        // The copy keeps the caller's other props but requests the merchant method with the
        // nobillinguz operation, and LimitHelper receives it alongside the original props.
        val alifTransactionLimitReq = paymentMethodProps.copy(
            method = "merchant",
            operation = "nobillinguz"
        )
        val transactionLimit = LimitHelper.getLimit(paymentMethodProps, alifTransactionLimitReq, limits, paymentMethodProps.currencyCode)
        limit = transactionLimit
        return transactionLimit
    }

    override fun payNoBilling(noBillingPayRequest: NoBillingPayRequest): Flow<ResultData<Unit>> = flow {
        val response = paymentRepository.payNoBilling(noBillingPayRequest)
        // A null response also takes this branch, because its code reads as null rather than 200.
        if (response?.code != 200) {
            emit(ResultData.error(Exception(response?.message ?: "")))
        } else {
            emit(ResultData.success(Unit))
        }
    }

}
