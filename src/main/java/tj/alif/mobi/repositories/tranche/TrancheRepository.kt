/*
 * Exposes the tranches of a credit line as a flow of screen states.
 */
package tj.alif.mobi.repositories.tranche

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.TrancheApi

class TrancheRepository
@Inject constructor(private val trancheApi: TrancheApi) {

    // Emits Loading first, then one state chosen by the body's code: 200 gives Success, 1541 gives
    // Empty, and anything else gives Error, whose text is "null" when the body is missing.
    fun getTranches(creditLine: String): Flow<ScreenState> = flow {
        emit(ScreenState.Loading)
        val params = JSONObject()
        params.put("creditLine", creditLine)
        // An exception here becomes an Error that keeps the throwable, and flowOn runs both this
        // request and that handling on the IO dispatcher.
        val response = trancheApi.getTranchesAsync(params.toJsonRequestBody()).await()
        when (response.body()?.code) {
            200 -> emit(ScreenState.Success(response.body()!!.payload))
            1541 -> emit(ScreenState.Empty(response.body()!!.message))
            else -> emit(ScreenState.Error(response.body()?.message.toString()))
        }
    }.catch { ex ->
        emit(ScreenState.Error(ex.message.toString(), ex))
    }.flowOn(
        Dispatchers.IO
    )

}
