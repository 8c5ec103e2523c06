/*
 * Declares two Retrofit calls to the same converter endpoint that differ only in their query
 * parameters and parse into the same ConvertorDto.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tj.alif.mobi.core.model.converter.ConvertorDto

interface CurrenciesApi {

    @GET("mobi/v1/currencyRates/converter")
    fun getCurrencyConvertorAsync(
        @Query("rateType") rateType: String
    ): Deferred<Response<ConvertorDto>>

    /**
     * Sends both values as query parameters, for example from=A&to=B, instead of the single
     * rateType parameter.
     */
    @GET("mobi/v1/currencyRates/converter")
    fun getExactCurrencyRateAsync(
        @Query("from") currencyFrom: String,
        @Query("to") currencyTo: String
    ): Deferred<Response<ConvertorDto>>

}
