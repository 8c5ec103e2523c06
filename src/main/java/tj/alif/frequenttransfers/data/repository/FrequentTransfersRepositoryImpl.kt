/*
 * Implements the repository on top of the transfers API. The fetch sends the parameters as a JSON
 * body, emits Loading, then maps the reply to a Success, Empty or Error state. Deletion awaits the
 * API call on the IO dispatcher.
 */
package tj.alif.frequenttransfers.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi

class FrequentTransfersRepositoryImpl(
    private val transfersApi: FrequentTransfersApi,
) : FrequentTransfersRepository {

    override fun getFrequentTransfers(params: JSONObject): Flow<Resource<FrequentTransfersModel>> = flow {
        val request = params
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(Resource.Loading())

        val response = transfersApi.getFrequentTransfersAsync(request).await()

        val result = response.body()

        // The branch checks the code inside the parsed body, not the HTTP status. A null body
        // falls through to Error with an empty message.
        if (result?.code == 200) {
            emit(Resource.Success(result))
        } else if (result?.code == 404) {
            emit(Resource.Empty())
        } else {
            emit(Resource.Error(result?.message ?: ""))
        }
    }

    /**
     * Returns null when the response has no body.
     */
    override suspend fun deleteFrequentTransfer(id: String): FrequentTransfersModel? {
        return withContext(Dispatchers.IO) {
            transfersApi
                .deleteFrequentTransfer(id).await().body()
        }
    }
}
