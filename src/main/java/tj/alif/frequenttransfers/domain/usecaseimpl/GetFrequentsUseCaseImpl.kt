/*
 * Implements the use case on top of the repository. Deletion runs in a cold flow that emits
 * Loading first, then turns the response code into Success or Error. Fetching packs its optional
 * filters into a JSON object and returns the repository's flow as it is.
 */
package tj.alif.frequenttransfers.domain.usecaseimpl

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import tj.alif.frequenttransfers.data.repository.FrequentTransfersRepository
import tj.alif.frequenttransfers.domain.usecase.GetFrequentsUseCase
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.FrequentTransfersModel

class GetFrequentsUseCaseImpl @Inject constructor(
    private val frequentTransfersRepo: FrequentTransfersRepository,
    @ApplicationContext private val context: Context
) : GetFrequentsUseCase {

    override fun deleteFrequentTransfer(id: String): Flow<Resource<String>> = flow {
        val response = frequentTransfersRepo.deleteFrequentTransfer(id)
        // A null response counts as 400, so it lands in the generic error branch.
        val responseCode = response?.code ?: HttpsURLConnection.HTTP_BAD_REQUEST
        val responseMsg = response?.message.orEmpty()

        // Only 404 keeps its code on the error; a 500, for example, yields an Error with the
        // message alone.
        when (responseCode) {
            HttpsURLConnection.HTTP_OK -> emit(Resource.Success(responseMsg))
            HttpsURLConnection.HTTP_NOT_FOUND -> emit(
                Resource.Error(
                    message = responseMsg,
                    code = responseCode
                )
            )

            else -> emit(Resource.Error(responseMsg))
        }
    }.onStart {
        emit(Resource.Loading())
    }

    override fun getFrequentsTransfers(
        destAccountType: String?,
        limit: Int?
    ): Flow<Resource<FrequentTransfersModel>> {

        // A null filter removes its key rather than storing JSON null.
        val json = JSONObject().apply {
            put("destAccountType", destAccountType)
            put("limit", limit)
        }

        return frequentTransfersRepo
            .getFrequentTransfers(json)
    }

}
