/*
 * Fetches account requisites by id as a cold flow: emits Loading, awaits the repository, then
 * emits exactly one result chosen by the response code.
 */
package tj.alif.mobi.feature.tj.deposits.domain.detail

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.AccountRequisitesData
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class AccountRequisitesUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    operator fun invoke(accountId: String): Flow<Resource<AccountRequisitesData>> = flow {
        emit(Resource.Loading())
        val response = depositsRepository.accountRequisites(accountId = accountId)

        // A 404 becomes Empty rather than Error; a null response or any other code gives Error
        // with the server message or "unknown error".
        when (response?.code) {
            200 -> emit(Resource.Success(response))
            404 -> emit(Resource.Empty())
            else -> emit(Resource.Error(response?.message ?: "unknown error"))
        }
    }
}
