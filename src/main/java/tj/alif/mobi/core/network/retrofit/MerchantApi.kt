/*
 * Retrofit calls for installment merchants under the nasia public proxy path. They fetch a paged,
 * filtered merchant list, the installment conditions of one merchant, and that merchant's stores
 * in a region.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tj.alif.mobi.core.model.identification.InstallmentMerchantAddressModel
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditionModel
import tj.alif.mobi.core.model.installment.merchants.MerchantsModel

interface MerchantApi {

    /**
     * All five parameters are non-null, so every request carries tags, region, q, page and
     * per_page.
     */
    @GET("nasia/v2/public/proxy/public/merchants")
    fun getMerchantsAsync(
        @Query("tags") tags: String,
        @Query("region") region: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Deferred<Response<MerchantsModel>>

    /**
     * Kotlin fills in the default order before the proxy is called, so callers that omit it
     * request conditions sorted as duration:asc.
     */
    @GET("nasia/v2/public/proxy/public/conditions")
    fun getMerchantConditionAsync(
        @Query("merchant_id") merchantId: Int,
        @Query("order") order: String = "duration:asc"
    ): Deferred<Response<InstallmentMerchantConditionModel>>

    @GET("nasia/v2/public/proxy/public/stores")
    fun getMerchantAddressAsync(
        @Query("merchant_id") merchantId: Int,
        @Query("region") region: String
    ): Deferred<Response<InstallmentMerchantAddressModel>>
}
