/*
 * Renames a deposit by sending its id and new name as a JSON body, emitting Loading and then
 * either Success or Error.
 */
package tj.alif.mobi.feature.tj.deposits.domain.detail

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository

class EditAccountNameUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    operator fun invoke(depositId: String, depositName: String): Flow<Resource<DepositsModel<Any>>> = flow {
        val jsonObject = JSONObject().apply {
            put("depositId", depositId)
            put("depositName", depositName)
        }
        // Loading is emitted only after the body is built, just before the network call.
        emit(Resource.Loading())
        val response = depositsRepository.editAccountName(jsonObject)

        // Unlike the detail lookups there is no Empty case: a 404, any other non-200 code or a
        // null response all become Error.
        when (response?.code) {
            200 -> emit(Resource.Success(response))
            else -> emit(Resource.Error(response?.message ?: "unknown error"))
        }
    }
}
