/*
 * Retrofit endpoints for the frequent and recent transfer lists. The two list calls post the same
 * FrequentTransferRequest body, and all three calls return FrequentTransfersModel.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest

interface TransferApi {
    @POST("mobi/v1/frequentTransfers")
    fun getTopTransfers(
        @Body request: FrequentTransferRequest,
    ): Deferred<Response<FrequentTransfersModel>>

    /**
     * Removal is a DELETE by id in the path, and the reply uses the same list model as the fetch
     * calls.
     */
    @DELETE("mobi/v1/frequentTransfer/{id}")
    fun deleteTopTransfer(
        @Path("id")
        id: String
    ): Deferred<Response<FrequentTransfersModel>>

    @POST("mobi/v1/recent-transfers")
    fun getRecentTransfers(
        @Body request: FrequentTransferRequest,
    ): Deferred<Response<FrequentTransfersModel>>
}
