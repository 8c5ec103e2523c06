/*
 * Declares the endpoints for app configuration and reference data: app data, commissions, limits,
 * locations, FAQ, news, currency rates, notification tokens, profile documents and phone-number
 * change. Most calls return a Deferred Response to be awaited. getAssetsAsync returns a plain
 * Call, and a few calls are suspend functions that return a Response directly. Some endpoints
 * appear twice with different body or response types, and the response wrappers differ by endpoint
 * (model classes, BaseResponse, RemoteDataSourceResponse).
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.ConfigModel
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.CountryModel
import tj.alif.mobi.core.model.config.CurrencyRateModel
import tj.alif.mobi.core.model.config.CurrencyRatesModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.config.MerchantCategoryModel
import tj.alif.mobi.core.model.config.MerchantLocationModel
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.core.model.config.SettingsModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.config.TerminalsLocationModel
import tj.alif.mobi.core.model.config.TokenizationModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.config.VersionHistoryModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.installment.OffersDataModel
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.model.notification.NewsRequest
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.core.model.profile.LimitProfilesModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.model.profile.request.NotificationRequest
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.model.profile.response.NotificationResponse
import tj.alif.mobi.core.model.profile.response.ProfileDocumentsResponse
import tj.alif.mobi.core.model.transfer.GetCardAliasModel
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.networking.RemoteDataSourceResponse

interface ConfigApi {

    /**
     * Callers usually pass only excludeFields. gzip defaults to "raw" and version defaults to
     * Networking.UI_VERSION, and if either is passed as null, Retrofit leaves that query parameter
     * out.
     */
    @GET("mobi/v1/appData")
    fun getAppDataAsync(
        @Query("excludeFields") excludeFields: String,
        @Query("gzip") gzip: String? = "raw",
        @Query("version") version: String? = Networking.UI_VERSION
    ): Deferred<Response<AppDataModel>>

    /**
     * The payload comes wrapped in RemoteDataSourceResponse, not BaseResponse, so it is read
     * differently from the QR and news calls.
     */
    @GET("mobi/v1/profile/phone/change/countries")
    fun getCountriesForChangeNumber(): Deferred<Response<RemoteDataSourceResponse<List<CountriesForChangeNumber>>>>

    @POST("mobi/v1/profile/phone/change")
    fun changeMobiNumber(@Body body: ChangeMobiNumberBody): Deferred<Response<InfoModel>>

    @GET("mobi/v1.1/commissions")
    fun getCommissionsAsync(): Deferred<Response<CommissionModel>>


    /**
     * Returns a Call, not a Deferred, so the caller must execute or enqueue it and close the
     * ResponseBody. The path is not marked encoded, so a "/" inside it is percent-encoded rather
     * than adding a path segment.
     */
    @GET("mobi/v1/{path}")
    fun getAssetsAsync(
        @Path("path") path: String
    ): Call<ResponseBody>

    /**
     * Same GET endpoint as syncConfigAsync, with identical parameters and return type.
     */
    @GET("mobi/v1/config/{path}")
    fun getConfig(@Path("path") path: String): Deferred<Response<ConfigModel>>

    /**
     * Suspend call. It is invoked from a coroutine and returns the Response directly.
     */
    @GET("mobi/v1/sport-burns/settings")
    suspend fun getSportBurnsUserSetting(): Response<RemoteDataSourceResponse<tj.alif.mobi.core.model.sportburns.SportBurnsUserSetting>>

    @GET("mobi/v1/location/countries")
    fun getCountriesAsync(): Deferred<Response<CountryModel>>

    @GET("mobi/v1/location/countryCodes")
    fun getCountryCodesAsync(): Deferred<Response<CountryCodesModel>>

    @POST("mobi/v1/location/cities/list")
    fun getCitiesListAsync(@Body body: RequestBody?): Deferred<Response<CityModel>>

    @GET("mobi/v1/config/{path}")
    fun syncConfigAsync(
        @Path("path") path: String
    ): Deferred<Response<ConfigModel>>

    /**
     * A POST with no body. The request carries only what the client adds to every call.
     */
    @POST("mobi/v1/phone-confirmation")
    fun phoneConfirmation(): Deferred<Response<SimpleModel>>

    /**
     * saveConfigNotification posts to the same endpoint with a typed NotificationRequest and
     * parses a NotificationResponse.
     */
    @POST("mobi/v1/config")
    fun saveConfigAsync(@Body body: RequestBody?): Deferred<Response<SettingsModel>>

    @POST("mobi/v1/config")
    suspend fun saveConfigNotification(@Body notificationRequest: NotificationRequest): Response<NotificationResponse>

    @GET("mobi/v1/limitsAndCommissions")
    fun getLimitCommissionsAsync(): Deferred<Response<LimitsModel>>

    @GET("mobi/v1/limitProfiles")
    fun getLimitProfilesAsync(): Deferred<Response<LimitProfilesModel>>

    /**
     * Because encoded = true, slashes in path reach the server as path separators. search defaults
     * to an empty string, so ?search= is still sent with an empty value; only null would drop it.
     */
    @GET("mobi/v1/faq/{path}")
    fun getFaqAsync(
        @Path(
            value = "path",
            encoded = true
        ) path: String?, @Query("search") search: String? = ""
    ): Deferred<Response<FaqModel>>

    @POST("mobi/v1/terminal/location")
    fun getTerminalsLocationsAsync(@Body body: RequestBody?): Deferred<Response<TerminalsLocationModel>>

    @POST("mobi/v1/merchant/location")
    fun getMerchantLocationsAsync(@Body body: RequestBody?): Deferred<Response<MerchantLocationModel>>

    @POST("mobi/v1/merchant/categories")
    fun getMerchantsCategoryAsync(@Body body: RequestBody?): Deferred<Response<MerchantCategoryModel>>

    @POST("mobi/v1/news/journal")
    fun getNewsAsync(@Body body: RequestBody?): Deferred<Response<NewsModel>>

    /**
     * Shares the news journal endpoint with getNewsAsync but sends a typed NewsRequest. Every
     * level of the result is nullable, so callers must handle a null payload, a null list and null
     * items.
     */
    @POST("mobi/v1/news/journal")
    fun getNewsAsyncUz(@Body body: NewsRequest?): Deferred<Response<BaseResponse<List<NewsData?>?>?>>

    @POST("mobi/v1/currencyRate")
    fun getNewCurrencyRateAsync(@Body body: RequestBody?): Deferred<Response<CurrencyResponse>>

    @GET("mobi/v1/currencyRates")
    fun getCurrenciesAsync(): Deferred<Response<CurrencyRatesModel>>

    /**
     * Both values become path segments. For example, from = "X" and to = "Y" request
     * mobi/v1/currencyRate/X/Y, so the order of the arguments matters.
     */
    @GET("mobi/v1/currencyRate/{from}/{to}")
    fun getCurrencyRateAsync(
        @Path("from") from: String,
        @Path("to") to: String
    ): Deferred<Response<CurrencyRateModel>>

    /**
     * A POST with no body.
     */
    @POST("mobi/v1/version/history")
    fun versionHistoryAsync(): Deferred<Response<VersionHistoryModel>>

    /**
     * The response is typed as Any, so the converter applies no model mapping and the caller has
     * to inspect the result itself.
     */
    @GET("mobi/v1/promo")
    fun getPromoCodeAsync(): Deferred<Response<Any>>

    /**
     * The token goes into the URL path, and the body carries any other data. The reply is parsed
     * as HistoryModel.
     */
    @POST("mobi/v1/token/{token}")
    fun saveNotificationAsync(
        @Body body: RequestBody?,
        @Path("token") token: String
    ): Deferred<Response<HistoryModel>>

    @POST("mobi/v1/profile/location")
    fun updateLocationAsync(@Body body: RequestBody?): Deferred<Response<ProfileModel>>

    @GET("mobi/v1.1/limits")
    fun getUserLimitsAsync(): Deferred<Response<TransactionLimitModel>>

    /**
     * This path uses the alifshop/v2 prefix instead of mobi/v1, but it is still resolved against
     * the same base URL.
     */
    @GET("alifshop/v2/offers")
    fun getAlifShopOffers(): Deferred<Response<OffersDataModel>>

    /**
     * The phone number travels in the URL path.
     */
    @GET("mobi/v1/cards/alias/{phone}")
    fun getCardAlias(
        @Path("phone") phone: String
    ): Deferred<Response<GetCardAliasModel>>

    @POST("mobi/v1/tokenization/confirm")
    fun accessTokenizationAsync(@Body body: RequestBody?): Deferred<Response<TokenizationModel>>

    @POST("mobi/v1/first-open")
    fun sendFirstOpenIdentificationAsync(@Body body: RequestBody?): Deferred<Response<CommonResponse>>

    @POST("mobi/v1/nps-rating")
    fun sendRatingAsync(@Body body: RequestBody?): Deferred<Response<InfoModel>>

    /**
     * Suspend call that returns the Response directly, with no Deferred to await.
     */
    @GET("mobi/v1/documents")
    suspend fun getProfileDocuments(): Response<ProfileDocumentsResponse>
}
