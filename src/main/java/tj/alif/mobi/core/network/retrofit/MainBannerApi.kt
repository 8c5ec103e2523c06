/*
 * Declares two Retrofit calls to the same banners endpoint, one unfiltered and one narrowed by a
 * uiSection query. Both return a Deferred response holding BannerResponse.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tj.alif.mobi.core.model.ui.response.BannerResponse

interface MainBannerApi {
    @GET("mobi/v1/banners")
    fun getBannersAsync(): Deferred<Response<BannerResponse>>

    @GET("mobi/v1/banners")
    fun getBannersByParamAsync(@Query("uiSection") uiSection: String): Deferred<Response<BannerResponse>>
}
