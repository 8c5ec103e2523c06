/*
 * Declares public Retrofit endpoints for merchant categories, a paged merchant search and a
 * merchant's stores in a region.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tj.alif.mobi.core.model.identification.InstallmentMerchantAddressModel
import tj.alif.mobi.core.model.installment.merchants.MerchantCategoryModel
import tj.alif.mobi.core.model.installment.merchants.MerchantsModel

interface MerchantsApi {
    /**
     * perPage defaults to 8, so this size is requested unless the caller passes another.
     */
    @GET("nasia/v2/public/proxy/public/merchants/tags")
    fun getCategoriesAsync(@Query("per_page") perPage: Int = 8): Deferred<Response<MerchantCategoryModel>>

    /**
     * All five query values are required. MerchantPagingSource fills them from its request params
     * and the current page number.
     */
    @GET("nasia/v2/public/proxy/public/merchants")
    fun getMerchantsAsync(
        @Query("tags") tags: String,
        @Query("region") region: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Deferred<Response<MerchantsModel>>

    @GET("nasia/v2/public/proxy/public/stores")
    fun getMerchantAddressAsync(
        @Query("merchant_id") merchantId: Int,
        @Query("region") region: String
    ): Deferred<Response<InstallmentMerchantAddressModel>>
}
