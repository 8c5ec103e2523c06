/*
 * Loads receipt properties as a Flow that emits Loading and then one result. A 200 response gives
 * Success with the whole response, a 404 gives Empty, and anything else gives Error with the
 * server message.
 */
package tj.alif.mobi.feature.tj.deposits.domain.history

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.ReceiptModel
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class ReceiptPropsUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    operator fun invoke(): Flow<Resource<ReceiptModel>> = flow {
        emit(Resource.Loading())

        val result = depositsRepository.getReceiptProps()
        // A null result lands in else, where the fallback "unknown error" text is used.
        when(result?.code){
            200 -> {
                emit(Resource.Success(result))
            }
            404 -> {
                emit(Resource.Empty())
            }
            else -> {
                emit(Resource.Error(result?.message ?: "unknown error"))
            }
        }
    }
}
