/*
 * Implements the repository on top of UserCreditsApi. Each Flow method emits Loading, awaits one
 * API call, then maps the HTTP and body outcome to Error, Success or Empty. JSON parameters are
 * sent as request bodies. Only the Abs tranche loader applies flowOn.
 */
package tj.alif.mobi.alifservices.data.credits

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.UserCreditsApi
import tj.alif.mobi.networking.RemoteDataSourceResponse

class UserCreditsRepositoryImpl(
    private val remoteDataSource: UserCreditsApi
) : UserCreditsRepository {

    /**
     * This is a cold flow, so the request runs again on every collection. Without flowOn, it runs
     * on the collector's dispatcher.
     */
    override fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>> = flow<Resource<UserCreditsInfo>> {
        emit(Resource.Loading())
        val response = remoteDataSource.loadUserCredits().await()
        if (response.isSuccessful) {
            // An HTTP success can still carry a failure code in the body. For example, code 400
            // yields Loading, then Error with the body's message, and the flow ends.
            if (response.body() != null && response.body()!!.code != 200) {
                emit(Resource.Error(response.body()!!.message))
                return@flow
            }
            // A null body and a null payload both end as Empty, not Error.
            val payload = response.body()?.payload
            if (payload != null) {
                emit(Resource.Success(payload))
            } else {
                emit(Resource.Empty())
            }
        } else {
            // For a non-2xx status, falls back to the fixed text if the status message is null.
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Same Loading, Error, Success and Empty sequence as getUserCreditsInfo.
     */
    override fun getUserTranches(params: JSONObject): Flow<Resource<TranchePayload>> = flow<Resource<TranchePayload>> {
        emit(Resource.Loading())
        val response = remoteDataSource
            .getUserTranches(params.toJsonRequestBody())
            .await()

        if (response.isSuccessful) {
            if (response.body() != null && response.body()!!.code != 200) {
                emit(Resource.Error(response.body()!!.message))
                return@flow
            }
            val payload = response.body()?.payload
            if (payload != null) {
                emit(Resource.Success(payload))
            } else {
                emit(Resource.Empty())
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * flowOn below runs both the request and the mapping on Dispatchers.IO.
     */
    override fun getUserTranchesAbs(params: JSONObject): Flow<Resource<TrancheAbsPayload>> = flow<Resource<TrancheAbsPayload>> {
        emit(Resource.Loading())
        val response = remoteDataSource
            .getUserTranchesAbs(params.toJsonRequestBody())
            .await()

        if (response.isSuccessful) {
            if (response.body() != null && response.body()!!.code != 200) {
                emit(Resource.Error(response.body()!!.message))
                return@flow
            }
            val payload = response.body()?.payload
            if (payload != null) {
                emit(Resource.Success(payload))
            } else {
                emit(Resource.Empty())
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Skips the Resource mapping. An HTTP error or an empty body both reach the caller as null,
     * and the body is cast unchecked.
     */
    override suspend fun payUserTrancheAbs(params: JSONObject): RemoteDataSourceResponse<Any>? = remoteDataSource
        .payTrancheAbs(params.toJsonRequestBody())
        .await()
        .body() as RemoteDataSourceResponse<Any>?
}
