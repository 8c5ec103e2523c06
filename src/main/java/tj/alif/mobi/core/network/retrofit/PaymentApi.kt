/*
 * Collects the payment and transfer endpoints: QR and no-billing payments, cash withdrawals and
 * cash-out, invoices, provider payments with account checks, and transfers by card, phone and full
 * name. It also covers top-ups, tranches and transfer destinations. Most calls take a raw
 * RequestBody built by the caller, while a few take typed bodies that the Retrofit converter
 * serializes. Nearly all return a Deferred Response; the last two return the parsed body directly.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.cashout.CashOutBody
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.payment.QRModel
import tj.alif.mobi.core.model.payment.QRPaymentModel
import tj.alif.mobi.core.model.payment.TopPaymentsModel
import tj.alif.mobi.core.model.payment.TrancheModel
import tj.alif.mobi.core.model.payment.TransferC2CModel
import tj.alif.mobi.core.model.payment.TransferDestinationModel
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.requisite.common.ResponseData
import tj.alif.mobi.core.model.requisite.request.PayRequisiteRequest
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsPaymentMethod

interface PaymentApi {
    /**
     * The merchant id goes into the path and the store id into a lowercase storeid query
     * parameter.
     */
    @GET("mobi/v1/qr/no-billing/{merchantID}")
    fun qrNoBillingAsync(@Path("merchantID") merchantID: String, @Query("storeid") storeid: String): Deferred<Response<BaseResponse<NoBillingPayload>>>

    /**
     * Takes a typed request object, serialized by the converter, rather than a raw body. The reply
     * carries a String payload.
     */
    @POST("mobi/v1/qr/no-billing/pay")
    fun qrNoBillingPay(@Body noBillingPayRequest: NoBillingPayRequest): Deferred<Response<BaseResponse<String>>>

    /**
     * Both this and withdrawalsTariff parse into WithdrawalsPaymentMethod, though they call
     * different paths.
     */
    @GET("mobi/v1/cbs/payment-methods")
    fun withdrawalsPaymentMethod(): Deferred<Response<WithdrawalsPaymentMethod>>

    @GET("mobi/v1/withdrawals/tariff")
    fun withdrawalsTariff(): Deferred<Response<WithdrawalsPaymentMethod>>

    /**
     * Check and cash use separate typed bodies and reply types. The check returns
     * WithdrawalsCheckModel, while the cash call returns only InfoModel.
     */
    @POST("mobi/v1/withdrawals/check")
    fun withdrawalsCashCheck(@Body body: WithdrawalsCheckBody): Deferred<Response<WithdrawalsCheckModel>>

    @POST("mobi/v1/withdrawals/cash")
    fun withdrawalsCash(@Body body: WithdrawalsCashBody): Deferred<Response<InfoModel>>

    @POST("mobi/v1/paymentMethods")
    fun paymentMethodsAsync(@Body body: RequestBody): Deferred<Response<PaymentMethodModel>>

    @POST
    fun savePassport(@Url url: String, @Body body: RequestBody): Deferred<Response<SimpleModel>>

    @GET("mobi/v1/invoice/check/{invoiceID}")
    fun checkInvoiceAsync(@Path("invoiceID") id: String): Deferred<Response<SimpleModel>>

    @POST("mobi/v1/transfers/full-name")
    fun transferByFio(@Body params: RequestBody): Deferred<Response<TransferRespModel>>

    @POST("mobi/v1/frequentTransfers")
    fun getFrequentPaymentsAsync(@Body body: RequestBody): Deferred<Response<FrequentTransfersModel>>

    @POST("mobi/v1/frequentPayments")
    fun getTopPayments(@Body body: RequestBody): Deferred<Response<TopPaymentsModel>>

    @POST("mobi/v1/topup")
    fun paymentTopUpAsync(@Body body: RequestBody): Deferred<Response<TransferRespModel>>

    @POST("mobi/v1/invoice/createOrder")
    fun payInvoiceAsync(@Body body: RequestBody): Deferred<Response<PaymentModel>>

    /**
     * Overloaded by paymentAsync(method, body). This one posts to the fixed pay path and parses a
     * PaymentModel; the other posts under transfer/ and parses a TransferRespModel.
     */
    @POST("mobi/v1.1/payment/pay")
    fun paymentAsync(@Body body: RequestBody): Deferred<Response<PaymentModel>>

    @POST("mobi/v1.1/payment/check")
    fun checkAccountAsync(@Body body: RequestBody): Deferred<Response<ProviderCheckModel>>

    /**
     * encoded = true inserts method without percent-encoding, so a value such as qr/pay yields
     * mobi/v1/qr/pay. The plain path in the transfer overload below encodes a slash as %2F
     * instead.
     */
    @POST("mobi/v1/{method}")
    fun qrPaymentAsync(@Path(encoded = true, value = "method") method: String, @Body body: RequestBody): Deferred<Response<QRPaymentModel>>

    @POST("mobi/v1.1/transfer/{method}")
    fun paymentAsync(@Path("method") method: String, @Body body: RequestBody): Deferred<Response<TransferRespModel>>

    @POST("mobi/v1.1/transfer/c2c")
    fun transferC2CAsync(@Body params: RequestBody): Deferred<Response<TransferC2CModel>>

    @POST("mobi/v1/payment/external")
    fun miniAppPaymentAsync(@Body params: RequestBody): Deferred<Response<PaymentModel>>

    @POST("mobi/v1/qr/info")
    fun getEmvQRDataAsync(@Body body: RequestBody): Deferred<Response<NewQRModel>>

    @GET("mobi/v1/oldQr/{id}")
    fun getQRDataAsync(@Path("id") path: String): Deferred<Response<QRModel>>

    @POST("mobi/v1/terminal/cashout")
    fun cashOutAsync(@Body body: CashOutBody): Deferred<Response<InfoModel>>

    @GET("mobi/v1/transfers/phone/{phone}")
    fun checkPhoneToTransfer(@Path("phone") phone: String): Deferred<Response<TransferRespModel>>

    @POST("mobi/v1/transfers/phone")
    fun transferToPhone(@Body params: RequestBody): Deferred<Response<TransferRespModel>>

    @POST("mobi/v1/tranches")
    fun getTranchesAsync(@Body body: RequestBody): Deferred<Response<TrancheModel>>

    @GET("mobi/v1/mtos-destinations")
    fun getMtosDestionations(): Deferred<Response<TransferDestinationModel>>
    /**
     * Without the Response wrapper, the caller receives only the parsed body and cannot see the
     * status code or headers. How a failed status surfaces depends on the Deferred call adapter.
     */
    @POST("mobi/v1/full-name/check")
    fun checkFullName(@Body params: RequestBody): Deferred<InfoModel>
    /**
     * Uses the same unwrapped form as checkFullName, and the converter serializes the typed
     * request.
     */
    @POST("mobi/v1.1/payment/saderat/pay")
    fun performRequisitePayAsync(@Body payRequisiteRequest: PayRequisiteRequest): Deferred<ResponseData>
}
