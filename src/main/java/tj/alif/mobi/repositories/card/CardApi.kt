/*
 * Declares the Retrofit endpoints for card operations: listing, adding domestic and international
 * cards, renaming, deleting, balance, BIN lookup, default card and account, PIN, details,
 * e-commerce status, requisites, linked services and blocking. Every method returns a coroutine
 * Deferred wrapping a Retrofit Response. Callers await it and check the HTTP result before reading
 * the body. Bodies are raw okhttp RequestBody values, so callers build and encode the JSON
 * themselves.
 */
package tj.alif.mobi.repositories.card

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import tj.alif.mobi.core.model.card.CardServicesModel
import tj.alif.mobi.core.model.card.CheckCardBinModel

import tj.alif.mobi.repositories.config.InfoModel
import tj.alif.mobi.repositories.config.SimpleModel

interface CardApi {

    @GET("cards")
    fun getCardsAsync(): Deferred<Response<CardModel>>

    @POST("card")
    fun addCardAsync(
            @Body
            body: RequestBody
    ): Deferred<Response<AddCardModel>>

    @POST("internationalCard")
    fun addInternationalCardAsync(
            @Body
            body: RequestBody
    ): Deferred<Response<AddInternationalCardModel>>

    @PUT("card")
    fun changeNameAsync(
            @Body
            body: RequestBody
    ): Deferred<Response<CardModel>>

    /**
     * The id fills {id} in the path, and the reply is a full CardModel rather than a bare status.
     */
    @DELETE("card/{id}")
    fun deleteCardAsync(
            @Path("id")
            id: String
    ): Deferred<Response<CardModel>>

    @GET("card/{id}/balance")
    fun getCardBalanceAsync(
            @Path("id")
            id: String
    ): Deferred<Response<CardBalanceModel>>

    /**
     * The card number is placed in the URL path itself, so it appears in the request line rather
     * than a body.
     */
    @GET("card/binInfo/{card_number}")
    fun validateCardBinAsync(
            @Path("card_number")
            cardNumber: String
    ): Deferred<Response<CheckCardBinModel>>

    /**
     * Sends the card id in the path and additional data in the body. Both must be supplied.
     */
    @POST("card/{id}/default")
    fun setDefaultCardAsync(
            @Path("id")
            id: String,
            @Body
            body: RequestBody
    ): Deferred<Response<CardModel>>

    /**
     * This endpoint and the ones below up to unbind take no path parameter, so any card identity
     * must travel inside the body.
     */
    @POST("card/setpin")
    fun setCardPinAsync(@Body body: RequestBody): Deferred<Response<SimpleModel>>

    @POST("card/details")
    fun getPanAndExpAsync(@Body body: RequestBody): Deferred<Response<SimpleModel>>

    @POST("card/defaultAccount")
    fun setVisaDefaultAccountAsync(@Body body: RequestBody): Deferred<Response<InfoModel>>

    @POST("card/ecomstatus")
    fun setVisaECommerceAsync(@Body body: RequestBody): Deferred<Response<InfoModel>>

    @POST("card/requisites")
    fun getRequisitesAsync(@Body body: RequestBody): Deferred<Response<CardRequisitesModel>>

    @POST("card/services/list")
    fun getCardServicesAsync(@Body body: RequestBody): Deferred<Response<CardServicesModel>>

    @POST("card/services/unbind")
    fun unBindServicesAsync(@Body body: RequestBody): Deferred<Response<SimpleModel>>

    /**
     * Takes no body. The card is named only by the id in the path.
     */
    @POST("card/block/{id}")
    fun blockCardAsync(
            @Path("id")
            id: String
    ): Deferred<Response<SimpleModel>>
}
