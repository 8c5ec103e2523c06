/*
 * Builds one JSON body from the card gate, card token, merchant name and instruction id and posts
 * it through the card API. It emits Success only when the response body exists and reports code
 * 200, and otherwise emits Error with the HTTP message and status.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal class CardsRepositoryImplConnectSubscriberPaymentsFlow(
    private val cardGate: String?,
    private val cardToken: String?,
    private val merchantName: String?,
    private val instructionId: Int,
    private val repository: CardsRepositoryImpl,
): suspend (FlowCollector<Resource<SimpleModel>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<SimpleModel>>) {

        val jsonObject = JSONObject().apply {
            // JSONObject.put with a null value removes the key, so a null gate, token or merchant
            // name is left out of the body rather than sent as null.
            put("cardGate", cardGate)
            put("cardToken", cardToken)
            put("merchantName", merchantName)
            put("instructionId", instructionId)
        }

        val json = jsonObject.toJsonRequestBody()

        val call = repository.cardApi.cancelStopPayment(json)
        val response = call.await()
        val model = response.body()

        if (model == null || model.code != 200) {
            collector.emit(Resource.Error(message = response.message(), code = response.code()))

        } else {

            collector.emit(
                Resource.Success(
                    updatedModel = response.body()!!
                )
            )
        }
    }
}
