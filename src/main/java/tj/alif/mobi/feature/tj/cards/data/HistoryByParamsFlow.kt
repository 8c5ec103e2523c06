/*
 * Fetches one card's history as a cold flow that emits a single Resource: Success when the body's
 * code is 200, otherwise Error. Network exceptions are not caught here.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal fun CardsRepositoryImpl.historyByParamsFlow(cardId: String) = flow<Resource<HistoryModel>> {
    val json = JSONObject()
    // Requests the first page: offset 0, limit 5.
    json.put("limit", 5)
    json.put("offset", 0)
    json.put("accountId", cardId)

    val response = historyApi.getHistoryByParamsAsync(
        body = json.toJsonRequestBody()
    ).await()

    val body = response.body()

    when {
        body != null && body.code == 200 -> {
            emit(Resource.Success(body))
        }
        else -> {
            // This Error carries only a message, and a null body gives "Unknown Error".
            emit(Resource.Error(body?.message ?: "Unknown Error"))
        }
    }

}
