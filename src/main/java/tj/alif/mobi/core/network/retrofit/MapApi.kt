/*
 * Describes the map endpoints as a Retrofit interface: a search over map points driven by query
 * parameters, a POST that returns merchant categories, and per-location detail lookups for ATMs,
 * terminals, service points, merchants and cashback. Every method returns a Deferred, so the
 * Retrofit instance needs a call adapter that produces Deferred values. Each result arrives
 * wrapped in a Response, so callers can inspect the status and error body.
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
import tj.alif.mobi.core.model.maps.MapsDetailAtmModel
import tj.alif.mobi.core.model.maps.MapsDetailCashbackModel
import tj.alif.mobi.core.model.maps.MapsDetailMerchantModel
import tj.alif.mobi.core.model.maps.MapsDetailServicePointModel
import tj.alif.mobi.core.model.maps.MapsDetailTerminalModel
import tj.alif.mobi.core.model.maps.MapsModel
import tj.alif.mobi.core.model.maps.MerchantsCategoriesModel

interface MapApi {
    /**
     * Retrofit drops any query parameter whose value is null, so each nullable argument passed as
     * null is left out of the URL. services and search are non-null, so they are always present.
     */
    @GET("mobi/v1/maps")
    fun getMapsDataWithParams(
        @Query("services") services: String,
        @Query("cityId") cityId: Int?,
        @Query("countryId") countryId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("radius") radius: Int?,
        @Query("withCashOut") withCashOut: Boolean?,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("search") search: String,
        @Query("categoryId") categoryId: Int?,
        @Query("categories") categories: Int?,
        @Query("withoutGlobal") withoutGlobal: Boolean?,
    ): Deferred<Response<MapsModel>>

    /**
     * The body is a prebuilt RequestBody, so the caller alone decides its content type and
     * serialization.
     */
    @POST("mobi/v1/merchant/categories")
    fun getMerchantCategories(@Body body: RequestBody): Deferred<Response<MerchantsCategoriesModel>>


    /**
     * The detail calls share one shape: the location id fills the path, and the optional
     * coordinates are sent only when they are non-null.
     */
    @GET("mobi/v1/maps/atms/{locationId}")
    fun getMapDetailAtm(
        @Path("locationId") locationId: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
    ): Deferred<Response<MapsDetailAtmModel>>

    @GET("mobi/v1/maps/terminals/{locationId}")
    fun getMapDetailTerminal(
        @Path("locationId") locationId: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
    ): Deferred<Response<MapsDetailTerminalModel>>

    @GET("mobi/v1/maps/servicePoints/{locationId}")
    fun getMapDetailServicePoint(
        @Path("locationId") locationId: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
    ): Deferred<Response<MapsDetailServicePointModel>>
    @GET("mobi/v1/maps/merchants/{locationId}")
    fun getMapDetailMerchants(
        @Path("locationId") locationId: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
    ): Deferred<Response<MapsDetailMerchantModel>>
    /**
     * Unlike the other detail calls, this one takes its location id as a String.
     */
    @GET("mobi/v1/maps/cashback/{locationId}")
    fun getMapDetailCashBack(
        @Path("locationId") locationId: String,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
    ): Deferred<Response<MapsDetailCashbackModel>>
}
