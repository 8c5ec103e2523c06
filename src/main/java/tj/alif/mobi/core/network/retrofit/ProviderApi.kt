/*
 * Provider and category calls: category lists by parent, provider lookup by path, category search
 * from a typed request, mobile operator lookup by phone, and a provider suggestion from a raw
 * body.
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
import tj.alif.mobi.core.model.provider.CategoryModel
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.model.provider.OfferProviderModel
import tj.alif.mobi.core.model.provider.ProviderModel

interface ProviderApi {
    /**
     * Kotlin fills in the version default of 2 before Retrofit builds the URL, so calls that omit
     * it send version=2.
     */
    @GET("mobi/v1/categories")
    fun getCategoriesAsync(
        @Query("parent") parent: Int,
        @Query("version") version: Int = 2
    ): Deferred<Response<CategoryModel>>

    @GET("mobi/v1/providers/{path}")
    fun getProvidersByIdAsync(@Path("path") path: String): Deferred<Response<ProviderModel>>

    @POST("mobi/v1/categories/search")
    fun searchCategories(@Body body: CategorySearchRequest): Deferred<Response<CategoryModel>>

    /**
     * Retrofit percent-encodes the phone into the path, and the reply parses into the same
     * ProviderModel as getProvidersByIdAsync.
     */
    @GET("mobi/v1/providers/mobile-operator/{phone}")
    fun mobileProvider(@Path("phone") path: String): Deferred<Response<ProviderModel>>

    @POST("mobi/v1/providers/suggest")
    fun offerProvider(@Body body: RequestBody): Deferred<Response<OfferProviderModel>>
}
