/*
 * Posts a raw RequestBody to the credits path, which SalomApi reads with GET, and returns tranches
 * as TrancheResponse.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tj.alif.mobi.core.model.credit.TrancheResponse

interface TrancheApi {
    @POST("mobi/v1/credits")
    fun getTranchesAsync(@Body body: RequestBody): Deferred<Response<TrancheResponse>>
}
