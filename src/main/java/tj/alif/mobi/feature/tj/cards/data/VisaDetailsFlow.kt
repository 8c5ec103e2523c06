/*
 * Posts the card token, gate and field to the PAN-and-expiry call and emits one Resource: Success
 * on a body code of 200, else Error.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

fun CardsRepositoryImpl.flowPanAndExp(
    token: String?,
    gate: String,
    field: String
) = flow<Resource<SimpleModel>> {

    val json = JSONObject()
    // org.json removes a key put with null, so a null token leaves cardTokenId out of the request.
    json.put("cardTokenId", token)
    json.put("gate", gate)
    json.put("field", field)

    val response = cardApi.getPanAndExpAsync(
        body = json.toJsonRequestBody()
    ).await()

    val body = response.body()

    if (body?.code == 200 && response.body() != null) {
        emit(Resource.Success(response.body()!!))
    } else {
        emit(Resource.Error(body?.message ?: response.message()))
    }
}
