/*
 * Builds JSON request bodies for two tranche operations and passes them to DepositsRepository. The
 * tranche lookup returns the repository's flow unchanged. Deposit payment wraps a suspending
 * repository call in a cold flow that emits Loading and then one result chosen by the response
 * code.
 */
package tj.alif.mobi.feature.tj.deposits.domain.creditpayment

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository
import tj.alif.mobi.feature.tj.deposits.data.utils.ConfirmCreditPayment
import tj.alif.mobi.networking.RemoteDataSourceResponse

class CreditPaymentUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    /**
     * Wraps the id in a one-key JSON object and emits nothing itself, so collectors see only what
     * the repository's flow emits.
     */
    fun getUserTranchesAbs(trancheId: String): Flow<Resource<TrancheAbsPayload>> {
        val jsonObject = JSONObject().apply {
            put("trancheId", trancheId)
        }
        return depositsRepository.getUserTranchesAbs(jsonObject)
    }

    fun payTrancheFromDeposit(payTrancheData: ConfirmCreditPayment): Flow<Resource<RemoteDataSourceResponse<Any?>>> = flow {
        val jsonObject = JSONObject().apply {
            put("depositFrom", payTrancheData.depositFrom)
            put("creditId", payTrancheData.creditId)
            put("amount", payTrancheData.amount)
            put("currency", payTrancheData.currency)
        }
        emit(Resource.Loading())
        val response = depositsRepository.payTrancheFromDeposit(jsonObject)

        // A null response has a null code and falls to else, giving Error with "unknown error"; a
        // 400 yields Default instead of Error, so it carries no message.
        when (response?.code) {
            200 ->  emit(Resource.Success(response))
            400 -> emit(Resource.Default())
            else -> emit(Resource.Error(response?.message ?: "unknown error"))
        }

    }
}
