/*
 * Implements PaymentRepository on top of PaymentApi. Network calls await a deferred response and
 * read its body, then either wrap it in ResultData inside a flow or return it as a nullable value.
 * The wallet number and the payment-method tooltip flag are read and written through
 * PreferenceHelper extension properties on the injected SharedPreferences.
 */
package tj.alif.mobi.uz.payment.data.remote.impl

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.showPaymentMethodTooltip
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.model.bml.BmlConditionResponse
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.payment.PaymentResponse
import tj.alif.mobi.core.model.payment.cashback.CashBackResponse
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.uz.payment.data.model.FrequentPaymentRequest
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.data.remote.PaymentRepository
import tj.alif.mobi.uz.payment.data.source.PaymentApi

class PaymentRepositoryImpl @Inject constructor(
    private val paymentApi: PaymentApi,
    private val cardDao: CardDao,
    private val cardApi: CardApi,
    private val cardRepository: CardRepository,
    private val sharedPreferences: SharedPreferences,
) : PaymentRepository {
    /**
     * Emits exactly one value on Dispatchers.IO: success with the body, or an error whose
     * Throwable has no message when the response carries no body.
     */
    override fun pay(params: PaymentRequestParams): Flow<ResultData<PaymentResponse>> = flow {
        paymentApi.payment(params).await().body()?.let {
            emit(ResultData.success(it))
        } ?: emit(ResultData.error(Throwable()))
    }.flowOn(Dispatchers.IO)

    override fun getWalletNumber(): String {
        // A missing wallet number comes back as an empty string, so callers never see null.
        return sharedPreferences.walletNumber ?: ""
    }

    /**
     * Succeeds only when the body exists, its code is 200 and its payload is non-null. Otherwise
     * the error carries the server message, which is null when there is no body. There is no
     * flowOn, so it runs in the collector's context.
     */
    override fun getFrequents(providerId: Int): Flow<ResultData<FrequentTransfersModel>> = flow {
        val response = paymentApi.getFrequentPaymentsAsync(FrequentPaymentRequest(providerId)).await().body()
        if (response==null||response.code!=200||response.payload==null){
            emit(ResultData.error(Throwable(response?.message)))
        }else{
            emit(ResultData.success(response))
        }

    }

    override suspend fun getCashBack(transactionId: Long): CashBackResponse? {
        // Gives no error wrapping: a missing body simply returns null.
        return paymentApi.getCashBack(transactionId).await().body()
    }

    override fun getPaymentMethodToolTip(): Boolean {
        return sharedPreferences.showPaymentMethodTooltip
    }

    override suspend fun setPaymentMethodToolTip(value: Boolean) {
        sharedPreferences.showPaymentMethodTooltip = value
    }

    override suspend fun getCondition(merchantId: Int): BmlConditionResponse? {
        // Reads payload directly off the awaited value instead of from a response body, and yields
        // null when the payload is absent.
        return paymentApi.getMerchantCondition(merchantId).await().payload
    }
}
