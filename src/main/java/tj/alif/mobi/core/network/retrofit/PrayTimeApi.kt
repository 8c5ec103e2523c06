/*
 * Prayer-time calls: the city list, prayer times and a city update, the last two from raw bodies,
 * plus Ramadan times. The first three return Deferred values, while the Ramadan call is a suspend
 * function.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tj.alif.mobi.core.model.praytime.CitiesModel
import tj.alif.mobi.core.model.praytime.PrayTimeModel
import tj.alif.mobi.core.model.praytime.UpdateCityModel
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.praytime.data.response.RamadanDaysResponse

interface PrayTimeApi {

    @GET("pray/v2/city")
    fun getBalanceAsync(): Deferred<Response<CitiesModel>>

    @POST("pray/v2/list")
    fun getPrayTimeAsync(@Body body: RequestBody): Deferred<Response<PrayTimeModel>>

    @POST("pray/v2/update")
    fun updateCityAsync(@Body body: RequestBody): Deferred<Response<UpdateCityModel>>


    /**
     * As a suspend function it returns the Response directly. A non-2xx status arrives inside it,
     * while network failures throw.
     */
    @GET("pray/v2/ramadan/times")
    suspend fun loadRamadanTime(): Response<BaseResponse<RamadanDaysResponse>>
}
