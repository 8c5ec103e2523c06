/*
 * Declares payment operations: suspend lookups of cashback and conditions that may return null,
 * frequent transfers and payment results streamed as Flows wrapped in ResultData, and a stored
 * tooltip flag.
 */
package tj.alif.mobi.uz.payment.data.remote

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.bml.BmlConditionResponse
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.payment.PaymentResponse
import tj.alif.mobi.core.model.payment.cashback.CashBackResponse
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams

interface PaymentRepository {

    suspend fun getCashBack(transactionId: Long): CashBackResponse?

    suspend fun getCondition(merchantId: Int): BmlConditionResponse?

    fun getFrequents(providerId: Int): Flow<ResultData<FrequentTransfersModel>>

    /**
     * This is read without suspending, while the matching setter below suspends.
     */
    fun getPaymentMethodToolTip(): Boolean

    fun getWalletNumber(): String

    fun pay(params: PaymentRequestParams): Flow<ResultData<PaymentResponse>>

    suspend fun setPaymentMethodToolTip(value: Boolean)
}
