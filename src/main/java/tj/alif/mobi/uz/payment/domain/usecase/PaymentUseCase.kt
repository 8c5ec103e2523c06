/*
 * Declares the operations a payment flow needs: cashback and merchant-condition lookups, frequent
 * transfers, account checks, the pay call itself, and payment-method data with its tooltip flag.
 */
package tj.alif.mobi.uz.payment.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResponse
import tj.alif.mobi.uz.payment.data.model.BmlConditionData
import tj.alif.mobi.uz.payment.data.model.CashBackData
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams

interface PaymentUseCase {
    fun getCashBack(transactionId: Long): Flow<ResultData<CashBackData>>
    fun getFrequents(providerId: Int): Flow<ResultData<FrequentTransfersModel>>
    fun getMerchantCondition(merchantId: Int): Flow<ResultData<BmlConditionData>>
    /**
     * Returns its answer directly rather than through a flow, so callers can check input inline
     * without collecting anything.
     */
    fun checkAccountByRegex(account: String, providerRegex: String): Boolean

    fun pay(params: PaymentRequestParams): Flow<ResultData<PaymentResponse>>

    fun getPaymentMethods(): Flow<List<PaymentMethodData>>
    /**
     * The flag is read synchronously but written through the suspend setter below, so any update
     * has to be made from a coroutine.
     */
    fun getPaymentMethodToolTip(): Boolean
    suspend fun setPaymentMethodToolTip(value: Boolean)
    suspend fun updateInstallmentCard()
    fun getWallerNumber(): String
}
