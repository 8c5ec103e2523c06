/*
 * Exposes the repository's accounts-documents request as a flow. Loading is emitted inside the
 * body before the call, then Success when the code is 200, otherwise Error with the response
 * message, or "unknown error" when the result or message is null. No dispatcher is set, so the
 * call runs in the collector's context.
 */
package tj.alif.mobi.feature.tj.deposits.domain.opendeposit

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

/**
 * There is info about deposit terms documents.
 */
class AccountsDocumentsUseCase @Inject constructor(
    private val depositsRepository: DepositsRepository
) {

    operator fun invoke(): Flow<Resource<DepositsModel<AccountsDocumentsPayload>>> = flow {
        emit(Resource.Loading())
        val result = depositsRepository.getAccountsDocuments()
        if (result?.code == 200) {
            emit(Resource.Success(result))
        } else {
            emit((Resource.Error(result?.message ?: "unknown error")))
        }
    }
}
