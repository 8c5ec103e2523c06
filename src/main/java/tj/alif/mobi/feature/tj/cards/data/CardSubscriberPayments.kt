/*
 * Posts the card gate and token as JSON, awaits the subscriber-payments call, and emits exactly
 * one Success or Error resource.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.vsps.VSPSModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

suspend fun FlowCollector<Resource<VSPSModel>>.emitCardSubscriberPayments(
        repository: CardsRepositoryImpl,
        gate: String,
        token: String
) {
    val body = JSONObject()
            .put("cardGate", gate)
            .put("cardToken", token)
            .toJsonRequestBody()
    val response = repository.cardApi.getCardSubscribersPayments(body).await()
    response.body()?.let {
        // Success needs both a body and a body code of 200; any other outcome emits the HTTP
        // message and status.
        if (it.code == 200) {
            emit(Resource.Success(it))
        } else {
            emit(Resource.Error(response.message(), response.code()))
        }
    } ?: run {
        emit(Resource.Error(response.message(), response.code()))
    }
}
