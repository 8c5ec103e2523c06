/*
 * Declares Retrofit calls for frequent transfers. The v1 and v2 list calls take the same kind of
 * POST body but parse into different models, FrequentTransfersModel versus a BaseResponse envelope
 * of FrequentRequisiteData.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData

interface FrequentTransfersApi {

    @POST("mobi/v1/frequentTransfers")
    fun getFrequentTransfersAsync(
        @Body params: RequestBody
    ): Deferred<Response<FrequentTransfersModel>>

    @POST("mobi/v2/frequentTransfers")
    fun getFrequentTransferV2Async(
        @Body params: RequestBody
    ): Deferred<Response<BaseResponse<FrequentRequisiteData>>>

    /**
     * Deletion reuses the v1 list model for its reply, with the id URL-encoded as one path
     * segment.
     */
    @DELETE("mobi/v1/frequentTransfer/{id}")
    fun deleteFrequentTransfer(@Path("id") id: String): Deferred<Response<FrequentTransfersModel>>

}
