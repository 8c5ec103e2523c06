/*
 * Fetches the deposit conditions for one contract number as a flow of Resource states.
 */
package tj.alif.mobi.feature.tj.deposits.domain.opendeposit

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.ConditionsList
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class DepositsConditionsUseCase @Inject constructor(
    private val depositsRepository: DepositsRepository
) {
    operator fun invoke(contractNumber: Int): Flow<Resource<DepositsModel<ConditionsList>>> = flow {
        // The contract number goes out as a JSON body under "contractNumber", so 1234 becomes
        // {"contractNumber":1234}. It is built before Loading is emitted, so collectors see
        // Loading right before the repository call.
        val body = JSONObject()
        body.put("contractNumber", contractNumber)
        emit(Resource.Loading())
        val result = depositsRepository.getDepositConditions(body)
        // Only code 200 counts as success; a null result or any other code emits Error, with
        // "unknown error" when no message is available.
        if (result?.code == 200) {
            emit(Resource.Success(result))
        } else {
            emit((Resource.Error(result?.message ?: "unknown error")))
        }
    }
}
