/*
 * Declares Retrofit calls for the main installment flow: merchant categories, authorization and
 * phone change, profile, limits, credits, applications, credit calculation, and invoice lookup and
 * payment for QR payments. Most paths sit under the proxy prefix, while the invoice calls use
 * mobi/v1 paths. Each call returns a Deferred of Response that the caller awaits and checks.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.installment.InstallmentApplicationModel
import tj.alif.mobi.core.model.installment.InstallmentCreditModel
import tj.alif.mobi.core.model.installment.invoice.CreateCreditModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceCalculatorModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentModel
import tj.alif.mobi.core.model.installment.merchants.MerchantCategoryModel
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitModel
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.request.AuthorizeRequest
import tj.alif.mobi.core.model.installment.response.AuthorizeResponse
import tj.alif.mobi.core.model.invoice.InvoicePayRequest

interface InstallmentMainApi {

    /**
     * The Kotlin default applies when a caller omits perPage, so a plain call sends per_page=8;
     * Retrofit itself only sees the value that is passed.
     */
    @GET("nasia/v2/public/proxy/public/merchants/tags")
    fun getCategoriesAsync(@Query("per_page") perPage: Int = 8): Deferred<Response<MerchantCategoryModel>>

    @GET("nasia/v2/proxy/profile/limits")
    fun getLimitsAsync(): Deferred<Response<InstallmentLimitModel>>

    @POST("nasia/v2/authorize")
    fun checkAuthorizeAsync(@Body authorizeRequest: AuthorizeRequest): Deferred<Response<AuthorizeResponse>>

    @GET("nasia/v2/proxy/profile/me")
    fun getProfileAsync(): Deferred<Response<InstallmentProfileModel>>

    @GET("nasia/v2/proxy/credits")
    fun getCreditsAsync(): Deferred<Response<InstallmentCreditModel>>

    /**
     * Same path and reply model as InstallmentIdentificationApi.getInstallmentAppAsync.
     */
    @GET("nasia/v2/proxy/new/app")
    fun getInstallmentAppAsync(): Deferred<Response<InstallmentRegionsModel>>

    @GET("nasia/v2/proxy/profile/applications")
    fun getApplicationsAsync(): Deferred<Response<InstallmentApplicationModel>>

    /**
     * A PUT with no body parameter, so Retrofit sends an empty body.
     */
    @PUT("nasia/v2/authorize/change-phone")
    fun changePhoneAuthorizeAsync(): Deferred<Response<AuthorizeResponse>>

    @POST("nasia/v2/proxy/credits/calculate-credits")
    fun getInvoiceCalculateQRPaymentAsync(
        @Body calculateBody: RequestBody
    ): Deferred<Response<InvoiceCalculatorModel>>

    @POST("mobi/v1/invoice/findActive")
    fun getActiveInvoiceQRPaymentAsync(
        @Body invoiceBody: RequestBody
    ): Deferred<Response<InvoiceQRPaymentModel>>

    @POST("mobi/v1/invoice/pay")
    fun createCreditInvoiceQRPaymentAsync(
        @Body payBody: RequestBody
    ): Deferred<Response<CreateCreditModel>>

    /**
     * Posts to the same path as createCreditInvoiceQRPaymentAsync, but with a typed
     * InvoicePayRequest serialized by the converter instead of a caller-built RequestBody; both
     * parse as CreateCreditModel.
     */
    @POST("mobi/v1/invoice/pay")
    fun invoicePay(
        @Body invoicePayRequest: InvoicePayRequest
    ): Deferred<Response<CreateCreditModel>>

}
