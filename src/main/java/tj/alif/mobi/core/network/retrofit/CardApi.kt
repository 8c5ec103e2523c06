/*
 * Declares the card endpoints: adding, blocking, deleting and renaming cards, balances,
 * requisites, card orders, BIN checks, Google Pay tokens, stop-payments and per-card settings.
 * Almost every call returns a Deferred wrapping a Retrofit Response for the caller to await.
 * Several endpoints have two methods, one taking a raw RequestBody and one taking a typed model or
 * returning a different model, so callers must choose the pair member whose body and response
 * types match what they have. Many parameters are declared nullable, but Retrofit rejects a null
 * @Path or @Body value with an IllegalArgumentException when the call is built.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tj.alif.mobi.core.model.card.AbilityModel
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.AddCardModel
import tj.alif.mobi.core.model.card.AddInternationalCardModel
import tj.alif.mobi.core.model.card.BalanceCardByPanModel
import tj.alif.mobi.core.model.card.CardBalanceModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardRequisitesModel
import tj.alif.mobi.core.model.card.CardServicesModel
import tj.alif.mobi.core.model.card.CardStatusModel
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.card.DeliveryPointsResponse
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.OTPRequestModel
import tj.alif.mobi.core.model.card.OrderInfo
import tj.alif.mobi.core.model.card.OrderStatusModel
import tj.alif.mobi.core.model.card.OrderedCardsModel
import tj.alif.mobi.core.model.card.PaymentPayload
import tj.alif.mobi.core.model.card.PropsDataModel
import tj.alif.mobi.core.model.card.RecipientInfo
import tj.alif.mobi.core.model.card.SecretKey
import tj.alif.mobi.core.model.card.VisaResponse
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.details.CardRenameRequest
import tj.alif.mobi.core.model.card.gpay.GPayCardModel
import tj.alif.mobi.core.model.card.gpay.GPayCardTokenStatus
import tj.alif.mobi.core.model.card.monitoring.MonitoringStatusRequest
import tj.alif.mobi.core.model.card.vsps.VSPSModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.installment.limit.NasiaLimitData
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel

interface CardApi {

    /**
     * Same endpoint as addCardsAsync. This version sends a JSON body the caller has already built,
     * and the other sends a typed AddCardRequest.
     */
    @POST("mobi/v1/card")
    fun addCardAsync(@Body body: RequestBody?): Deferred<Response<AddCardModel>>

    @POST("mobi/v1/card")
    fun addCardsAsync(@Body addCardRequest: AddCardRequest?): Deferred<Response<AddCardModel>>

    /**
     * The path picks which gpay sub-endpoint receives the body.
     */
    @POST("mobi/v1/gpay/{path}")
    fun addGPayCardAsync(
        @Body body: RequestBody?,
        @Path("path") path: String
    ): Deferred<Response<GPayCardModel>>

    @POST("mobi/v1/internationalCard")
    fun addInternationalCardAsync(@Body body: RequestBody?): Deferred<Response<AddInternationalCardModel>>

    /**
     * The card id is placed into the URL path. A null id fails before any request is sent.
     */
    @POST("mobi/v1/card/block/{id}")
    fun blockCardAsync(@Path("id") id: String?): Deferred<Response<SimpleModel>>

    /**
     * The list is sent as a JSON array body. Its elements may be null, and the converter writes
     * them as they are.
     */
    @PUT("mobi/v1/cardsAndAccounts")
    fun editCardsAndAccounts(@Body accounts: List<Account?>?): Deferred<Response<InfoModel>>

    @GET("mobi/v1/card/{id}/balance")
    fun getCardBalanceAsync(@Path("id") id: String?): Deferred<Response<CardBalanceModel>>

    @POST("mobi/v1/card/services/list")
    fun getCardServicesAsync(@Body body: RequestBody?): Deferred<Response<CardServicesModel>>

    @GET("mobi/v1/cardsAndAccounts")
    fun getCardsAndAccounts(): Deferred<Response<CardModel>>

    @GET("mobi/v1/cards")
    fun getCardsAsync(): Deferred<Response<CardModel>>

    /**
     * All tokens go in one cardTokens query value, so callers must join them into a single string
     * themselves.
     */
    @GET("mobi/v1/cards/status")
    fun getCardsStatusAsync(@Query("cardTokens") token: String): Deferred<Response<CardStatusModel>>

    @GET("mobi/v1/card-orders/addresses")
    fun getDeliveryPointsAsync(): Deferred<Response<DeliveryPointsResponse>>

    @POST("mobi/v1/frequentTransfers")
    fun getFrequentTransfersAsync(@Body params: RequestBody?): Deferred<Response<FrequentTransfersModel>>

    /**
     * This call yields the raw ResponseBody rather than a Response wrapper, so the HTTP status and
     * headers are not exposed. The body stream has to be read and closed by the caller.
     */
    @POST("mobi/v1/card/requisites/file")
    fun getRequisiteFileAsync(@Body body: RequestBody?): Deferred<ResponseBody?>

    /**
     * Shares the v1.1 requisites endpoint with getRequisitesCard. The two differ only in the model
     * the JSON is parsed into.
     */
    @POST("mobi/v1.1/card/requisites")
    fun getRequisitesAsync(@Body body: RequestBody?): Deferred<Response<CardRequisitesModel>>

    @POST("mobi/v1.1/card/requisites")
    fun getRequisitesCard(@Body body: RequestBody?): Deferred<Response<PropsDataModel>>

    @GET("mobi/v1/card-orders/ability/{card_name}")
    fun getVisaAbilityAsync(@Path("card_name") cardName: String?): Deferred<Response<AbilityModel>>

    /**
     * The card number travels in the URL path, so it appears in request URLs and logs, unlike body
     * data.
     */
    @GET("mobi/v1/recipient-transfer-info/{card_number}")
    fun cardRecipientInfoAsync(@Path("card_number") id: String?): Deferred<Response<BaseResponse<RecipientInfo>>>

    @GET("mobi/v1/card/shortcut/{shortcut}")
    fun getCardShortcutInfoAsync(@Path("shortcut") shortcut: String?): Deferred<Response<CheckCardBinModel>>

    @POST("mobi/v1/card/details")
    fun getPanAndExpAsync(@Body body: RequestBody?): Deferred<Response<SimpleModel>>

    @POST("mobi/v1/card-orders")
    fun getPaymentInfoAsync(@Body body: OrderInfo?): Deferred<Response<PaymentPayload>>

    @GET("mobi/v1/card-orders/prices")
    fun getVisaPricesAsync(): Deferred<Response<VisaResponse>>

    @GET("mobi/v1/card-orders/{appID}")
    fun getOrderStatusAsync(@Path("appID") appID: String): Deferred<Response<OrderStatusModel>>

    @GET("mobi/v1/card-orders")
    fun getOrderedCardsAsync(): Deferred<Response<OrderedCardsModel>>

    /**
     * Uses the card/add/binInfo path. validateCardBinAsync uses card/binInfo but parses into the
     * same CheckCardBinModel.
     */
    @GET("mobi/v1/card/add/binInfo/{card_number}")
    fun addCardBinAsync(@Path("card_number") id: String?): Deferred<Response<CheckCardBinModel>>

    @GET("mobi/v1/card/binInfo/{card_number}")
    fun validateCardBinAsync(@Path("card_number") id: String?): Deferred<Response<CheckCardBinModel>>

    @GET("mobi/v1/card/nasia")
    fun getNasiaLimit(): Deferred<Response<BaseResponse<NasiaLimitData>>>

    @POST("mobi/v1/gpay/card-status")
    fun checkGPayCardStatusAsync(@Body body: RequestBody?): Deferred<Response<GPayCardTokenStatus>>

    @POST("mobi/v1/card-orders/otp")
    fun getOTPAsync(@Body otp: OTPRequestModel?): Deferred<Response<InfoModel>>

    @POST("mobi/v1/card-orders/secretCode")
    fun getPostSecretKeyAsync(@Body body: SecretKey?): Deferred<Response<InfoModel>>

    @PUT("mobi/v1/cards/notification")
    fun setNotificationTypeAsync(@Body body: RequestBody?): Deferred<Response<InfoModel>>

    /**
     * Shares PUT mobi/v1/card with updateCardAsync. This method sends a typed rename request and
     * expects SimpleModel back, while updateCardAsync sends a raw body and expects CardModel.
     */
    @PUT("mobi/v1/card")
    fun renameCardAsync(@Body cardRenameRequest: CardRenameRequest?): Deferred<Response<SimpleModel>>

    /**
     * The delete response is parsed as CardModel, the same type the card-list calls return.
     */
    @DELETE("mobi/v1/card/{id}")
    fun deleteCardAsync(@Path("id") id: String?): Deferred<Response<CardModel>>

    @PUT("mobi/v1/card")
    fun updateCardAsync(@Body body: RequestBody?): Deferred<Response<CardModel>>

    @POST("mobi/v1/cards/vsps")
    fun createStopPayment(@Body body: RequestBody?): Deferred<Response<SimpleModel>>

    @HTTP(method = "DELETE", path = "mobi/v1/cards/vsps", hasBody = true)
    fun cancelStopPayment(@Body body: RequestBody?): Deferred<Response<SimpleModel>>

    @POST("mobi/v1/cards/vsps/list")
    fun getCardSubscribersPayments(@Body params: RequestBody?): Deferred<Response<VSPSModel>>

    @PUT("mobi/v1/cards/risky-country")
    fun setRiskStatusAsync(@Body body: RequestBody?): Deferred<Response<InfoModel>>

    @POST("mobi/v1/card/setpin")
    fun setCardPinAsync(@Body body: RequestBody?): Deferred<Response<SimpleModel>>

    @POST("mobi/v1/card/ecomstatus")
    fun setVisaECommerceAsync(@Body body: RequestBody?): Deferred<Response<InfoModel>>

    @POST("mobi/v1/card/defaultAccount")
    fun setVisaDefaultAccountAsync(@Body body: RequestBody?): Deferred<Response<InfoModel>>

    /**
     * Unlike most id parameters in this interface, id is non-null here, so Kotlin callers cannot
     * pass null.
     */
    @POST("mobi/v1/card/{id}/default")
    fun setDefaultCardAsync(@Path("id") id: String): Deferred<Response<InfoModel>>

    @POST("mobi/v1/cardsByPhone")
    fun getCardsByPhoneAsync(@Body accounts: RequestBody): Deferred<Response<CardsByPhoneModel>>

    @POST("mobi/v1/card/services/unbind")
    fun unBindServicesAsync(@Body body: RequestBody): Deferred<Response<SimpleModel>>

    @POST
    fun getCardBalanceByPan(@Url url: String): Deferred<Response<BalanceCardByPanModel>>

    /**
     * PATCH sends only the config fields the caller puts in params.
     */
    @PATCH("mobi/v1/cards/config")
    fun setCardConfig(@Body params: RequestBody): Deferred<Response<InfoModel>>

    /**
     * The payload is typed as Any, so the converter does not map it to a specific model and
     * callers must not rely on its shape.
     */
    @POST("mobi/v1/card/monitoring")
    fun changeCardMonitoring(@Body monitoringStatusRequest: MonitoringStatusRequest): Deferred<Response<BaseResponse<Any>>>
}
