/*
 * Posts the card gate, token and merchant name to the stop-payment endpoint. It emits the body as
 * Success only when the body's own code field is 200. Otherwise it emits an Error with the HTTP
 * message and status.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal suspend fun CardsRepositoryImpl.cancelSubscriberPaymentsFlow(
    collector: FlowCollector<Resource<SimpleModel>>,
    cardGate: String?,
    cardToken: String?,
    merchantName: String?
) {
    val data = JSONObject().apply {
        // With org.json, putting null removes the key, so null arguments are left out.
        put("cardGate", cardGate)
        put("cardToken", cardToken)
        put("merchantName", merchantName)
    }
    val response = cardApi.createStopPayment(
        data.toJsonRequestBody()
    ).await()
    // An HTTP success whose body code is not 200 is still reported as an Error.
    if (response.body()?.code == 200)
        collector.emit(Resource.Success(response.body()!!))
    else
        collector.emit(Resource.Error(response.message(), response.code()))
}
