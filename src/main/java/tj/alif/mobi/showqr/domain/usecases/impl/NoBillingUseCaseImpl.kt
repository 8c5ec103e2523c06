/*
 * Turns the payment repository's no-billing lookup into a flow that emits one ResultData per
 * collection. It has no flowOn, so the repository call runs in the collector's coroutine context.
 */
package tj.alif.mobi.showqr.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.showqr.domain.usecases.NoBillingUseCase

class NoBillingUseCaseImpl @Inject constructor(private val paymentRepository: PaymentRepository) : NoBillingUseCase {
    override fun getNoBillingByMyId(
        merchantId: String,
        storeId: String,
    ): Flow<ResultData<NoBillingPayload>> = flow {
        val response: BaseResponse<NoBillingPayload>? =
            paymentRepository.getNoBillingById(merchantId, storeId)

        // Success needs all three conditions. For example, code 200 with a null payload still
        // emits an error.
        if (response != null && response.code == 200 && response.payload != null) {
            emit(ResultData.success(response.payload!!))
        } else {
            // The Exception message falls back to an empty string when the response or its message
            // is null.
            emit(ResultData.error(Exception(response?.message ?: "")))
        }
    }
}
