/*
 * Declares the Retrofit endpoints the payment feature calls: account check, frequent transfers,
 * the payment itself, provider suggestions, transaction cashback and merchant conditions. Each
 * method returns a Deferred to await, and all but one wrap the body in Response so callers can
 * check the HTTP status first.
 */
package tj.alif.mobi.uz.payment.data.source

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import tj.alif.mobi.core.model.bml.BmlConditionResponse
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.payment.PaymentResponse
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.payment.cashback.CashBackResponse
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.uz.payment.data.model.FrequentPaymentRequest
import tj.alif.mobi.uz.payment.data.model.OfferProviderRequest
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams

interface PaymentApi {
    /**
     * The body is a raw RequestBody, so the caller chooses its content type and encoding.
     */
    @POST("mobi/v1.1/payment/check")
    fun checkAccountAsync(@Body body: RequestBody): Deferred<Response<ProviderCheckModel>>

    @POST("mobi/v1/frequentTransfers")
    fun getFrequentPaymentsAsync(@Body body: FrequentPaymentRequest): Deferred<Response<FrequentTransfersModel>>

    @POST("mobi/v2/payment/pay")
    fun payment(@Body body: PaymentRequestParams): Deferred<Response<PaymentResponse>>

    @POST("mobi/v1/providers/suggest")
    fun offerProvider(@Body body: OfferProviderRequest): Deferred<Response<OfferProviderModel>>

    /**
     * The Long fills the {id} segment of the transaction path.
     */
    @GET("mobi/v1/transaction/{id}/cashback")
    fun getCashBack(@Path("id") cashBackId: Long): Deferred<Response<CashBackResponse>>

    /**
     * Not wrapped in Response, so a non-2xx status surfaces as an exception on await instead of an
     * inspectable Response.
     */
    @GET("mobi/v1/prm/merchant/{merchantID}")
    fun getMerchantCondition(@Path("merchantID") merchantId: Int): Deferred<BaseResponse<BmlConditionResponse>>
}
