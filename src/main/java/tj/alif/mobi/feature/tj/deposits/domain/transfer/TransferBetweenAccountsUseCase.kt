/*
 * Sends a transfer between two deposits and reports it as a cold flow of Resource states: Loading
 * first, then Success or Error.
 */
package tj.alif.mobi.feature.tj.deposits.domain.transfer

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.paymentmethods.data.remote.Repository

class TransferBetweenAccountsUseCase @Inject constructor(
    private val depositsRepository: DepositsRepository,
    private val paymentMethodRepository: Repository
) {
    operator fun invoke(request: TransferBetweenAccountRequest): Flow<Resource<DepositsModel<Any>>> = flow {
        // The body here is an org.json JSONObject, unlike the Gson object used for top-ups, and
        // carries four fields.
        val jsonObject = JSONObject()
        jsonObject.put("depositFrom", request.depositFrom)
        jsonObject.put("depositTo", request.depositTo)
        jsonObject.put("amount", request.amount)
        jsonObject.put("orderId", request.orderId)

        emit(Resource.Loading())
        val response = depositsRepository.transferBetweenAccounts(jsonObject)
        // Only code 200 counts as success. Codes 203 and 400, which the top-up flow handles
        // separately, end here as Error, and so does a null response, which gets "unknown error".
        when (response?.code) {
            200 -> emit(Resource.Success(response))
            else -> emit(Resource.Error(response?.message ?: "unknown error"))
        }
    }
}
