/*
 * Declares the Retrofit endpoints for app data, commissions, reference lists (FAQ, merchants,
 * terminals, countries, cities, currency rates, limits) and profile or config updates. Most
 * methods return a Deferred, which the caller awaits inside a coroutine before checking the
 * Response for its status and body. This requires a call adapter that produces Deferred to be
 * registered with Retrofit. POST endpoints take a ready-built RequestBody, so the caller decides
 * the content type and encoding.
 */
package tj.alif.mobi.repositories.config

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

import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.repositories.history.HistoryModel
import tj.alif.mobi.repositories.home.AppDataModel
import tj.alif.mobi.repositories.profile.ProfileModel

interface ConfigApi {
    /**
     * Retrofit sends the gzip query with the value raw unless the caller passes something else.
     */
    @GET("appData")
    fun getAppDataAsync(
        @Query("excludeFields") excludeFields: String,
        @Query("gzip") acceptGzip: String = "raw"
    ): Deferred<Response<AppDataModel>>

    @GET("commissions")
    fun getCommissionsAsync(): Deferred<Response<CommissionModel>>

    @POST("news/journal")
    fun getNewsAsync(@Body map: RequestBody): Deferred<Response<NewsModel>>

    @POST("first-open")
    fun sendFirstOpenIdentificationAsync(@Body map: RequestBody): Deferred<Response<CommonResponse>>

    /**
     * With encoded set to true, path is inserted as given, so slashes stay literal and any
     * escaping is up to the caller.
     */
    @GET("faq/{path}")
    fun getFaqAsync(@Path(value = "path", encoded = true) path: String, @Query("search") search: String): Deferred<Response<FaqModel>>

    @POST("merchant/categories")
    fun getMerchantsCategoryAsync(@Body map: RequestBody): Deferred<Response<MerchantCategoryModel>>

    @POST("merchant/location")
    fun getMerchantLocationsAsync(@Body map: RequestBody): Deferred<Response<MerchantLocationModel>>

    @GET("providers/{path}")
    fun getProvidersByIdAsync(@Path("path") path: String): Deferred<Response<ProviderModel>>

    /**
     * Uses the same limits endpoint as getLimitsAsync, but parses the body into
     * TransactionLimitModel.
     */
    @GET("limits")
    fun getUserLimitsAsync(): Deferred<Response<TransactionLimitModel>>

    @GET("limits")
    fun getLimitsAsync(): Deferred<Response<LimitsModel>>

    @POST("terminal/location")
    fun getTerminalsLocationsAsync(@Body map: RequestBody): Deferred<Response<TerminalsLocationModel>>

    /**
     * Response<*> leaves the body type unfixed, so callers must cast whatever the converter
     * produces.
     */
    @GET("location/countries")
    fun getCountriesAsync(): Deferred<Response<*>>

    @GET("location/countryCodes")
    fun getCountryCodesAsync(): Deferred<Response<CountryCodesModel>>

    /**
     * This returns a plain Call rather than a Deferred, so the caller runs it with execute or
     * enqueue and reads the raw bytes.
     */
    @GET("{path}")
    fun getAssetsAsync(@Path("path") path: String): Call<ResponseBody>

    @POST("version/history")
    fun versionHistoryAsync(): Deferred<Response<VersionHistoryModel>>

    @GET("currencyRates")
    fun getCurrenciesAsync(): Deferred<Response<CurrencyRatesModel>>

    @GET("currencyRate/{from}/{to}")
    fun getCurrencyRateAsync(@Path("from") from: String, @Path("to") to: String): Deferred<Response<CurrencyRateModel>>

    @POST("profile/location")
    fun updateLocationAsync(@Body map: RequestBody): Deferred<Response<ProfileModel>>

    @GET("promo")
    fun getPromoCodeAsync(): Deferred<Response<*>>

    @POST("config")
    fun saveConfigAsync(@Body map: RequestBody): Deferred<Response<SettingsModel>>

    @POST("location/cities/list")
    fun getCitiesListAsync(@Body urlParams: RequestBody): Deferred<Response<CityModel>>

    /**
     * Sends both a request body and the token as a path segment.
     */
    @POST("token/{token}")
    fun saveNotificationAsync(@Body map: RequestBody, @Path("token") token: String): Deferred<retrofit2.Response<HistoryModel>>

    /**
     * With encoded set to false, Retrofit percent-encodes the value, so a slash in path becomes
     * %2F and stays within one segment.
     */
    @GET("config/{path}")
    fun syncConfigAsync(@Path(value = "path", encoded = false) path: String): Deferred<Response<ConfigModel>>

    @POST("tokenization/confirm")
    fun accessTokenizationAsync(@Body map: RequestBody): Deferred<Response<TokenizationModel>>

}
