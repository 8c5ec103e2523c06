/*
 * Fetches installment credit details, penalties and act downloads through InstallmentCreditApi.
 * The two getters return a cold Flow of Resource that emits Loading, then one Success, Empty or
 * Error chosen from the body's code field. The act download skips that mapping and returns the raw
 * body on the IO dispatcher. No state is kept between calls, and each flow sends its request only
 * when collected.
 */
package tj.alif.mobi.installment.data.repository.impl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.ActPayload
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentPenalty
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.network.retrofit.InstallmentCreditApi
import tj.alif.mobi.installment.data.repository.InstallmentCreditRepository

class InstallmentCreditsRepoImpl @Inject constructor(
    private val installmentCreditApi: InstallmentCreditApi
): InstallmentCreditRepository {

    override suspend fun getInstallmentCreditDetails(creditId: Int): Flow<Resource<Installment>> {
        return flow {
            // No flowOn is applied, so the request runs in the collector's context.
            val response = installmentCreditApi.getInstallmentDetailsAsync(creditId).await().body()
            when (response?.code) {
                200 -> {
                    val payload = response.payload
                    // Only a null payload maps to Empty here.
                    if (payload != null) {
                        emit(Resource.Success(payload))
                    } else
                        emit(Resource.Empty())
                }
                404 -> emit(Resource.Empty())
                else -> {
                    // A null body also lands here, and the message then reads "null" because
                    // toString is called on a null value.
                    emit(Resource.Error(response?.message.toString()))
                }
            }
        }.onStart {
            // onStart emits Loading before the request in the flow block starts.
            emit(Resource.Loading())
        }
    }

    override suspend fun getInstallmentCreditPenalty(creditId: Int): Flow<Resource<List<InstallmentPenalty>>> {
        return flow {
            val response = installmentCreditApi.getInstallmentPenaltyAsync(creditId).await().body()
            // A null body or any code other than 200 and 404 falls to the error branch.
            when (response?.code) {
                200 -> {
                    val payload = response.payload

                    // Unlike the details call, an empty list is also treated as Empty.
                    if (payload.isNullOrEmpty()) {
                        emit(Resource.Empty())
                    } else {
                        emit(Resource.Success(payload))
                    }
                }
                404 -> {
                    emit(Resource.Empty())
                }
                else -> {
                    emit(Resource.Error(response?.message.toString()))
                }
            }

        }.onStart {
            emit(Resource.Loading())
        }
    }

    override suspend fun downLoadAct(applicationId: Int): BaseResponse<ActPayload>? =
        withContext(Dispatchers.IO) {
            // Returns null when the response has no body, and no code check is done.
            installmentCreditApi.downloadInstallmentActs(applicationId).await().body()
        }
}
