/*
 * Loads detail for a deposit or bank account by id, emitting Loading and then one result mapped
 * from the repository's response code.
 */
package tj.alif.mobi.feature.tj.deposits.domain.detail

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailData
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class DepositDetailUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    operator fun invoke(accountId: String): Flow<Resource<DepositsAndAccountsDetailData>> = flow {
        emit(Resource.Loading())
        // The request runs only when the flow is collected, so each new collection repeats it.
        val response = depositsRepository.getDepositsAndBankAccountsDetail(accountId = accountId)

        // A null response lands in else because its code is null, producing "unknown error".
        when (response?.code) {
            200 -> emit(Resource.Success(response))
            404 -> emit(Resource.Empty())
            else -> emit(Resource.Error(response?.message ?: "unknown error"))
        }
    }
}
