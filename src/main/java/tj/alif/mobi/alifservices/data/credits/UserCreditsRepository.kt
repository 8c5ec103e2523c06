/*
 * Declares how credit info and tranche data are fetched. The three loaders return Flows of
 * Resource states, while payUserTrancheAbs is a single suspending call.
 */
package tj.alif.mobi.alifservices.data.credits

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.networking.RemoteDataSourceResponse

interface UserCreditsRepository {

    fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>>

    fun getUserTranches(params: JSONObject): Flow<Resource<TranchePayload>>

    fun getUserTranchesAbs(params: JSONObject): Flow<Resource<TrancheAbsPayload>>

    /**
     * Unlike the loaders, returns the nullable response directly, with no Resource wrapping.
     */
    suspend fun payUserTrancheAbs(params: JSONObject): RemoteDataSourceResponse<Any>?
}
