/*
 * Wraps the repository lookup of one deposit history operation in a cold Flow. Each collection
 * emits Loading, makes the request, then emits one outcome chosen by the response code.
 */
package tj.alif.mobi.feature.tj.deposits.domain.history

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class HistoryDetailUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    operator fun invoke(operationId: String): Flow<Resource<DepositsModel<HistoryOperationDetail>>> = flow {
        emit(Resource.Loading())
        val result = depositsRepository.accountHistoryDetail(operationId)
        // A null result makes the code null, so it falls to the else branch and gets the fallback
        // message.
        when (result?.code) {
            200 -> {
                // The whole response wrapper is passed on, not only its payload.
                emit(Resource.Success(result))
            }
            // A 404 is reported as Empty, not as an error.
            404 -> {
                emit(Resource.Empty())
            }
            else -> {
                emit(Resource.Error(result?.message ?: "unknown error"))
            }
        }
    }
}
