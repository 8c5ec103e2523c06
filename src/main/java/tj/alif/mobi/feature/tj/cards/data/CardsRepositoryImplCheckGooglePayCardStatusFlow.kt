/*
 * Sends the card token in a JSON body to the card API's status check. It emits Success with the
 * returned token status, or Error with the HTTP message and status code.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.gpay.GPayCardTokenStatus
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal class CardsRepositoryImplCheckGooglePayCardStatusFlow(
    private val cardToken: String,
    private val repository: CardsRepositoryImpl,
): suspend (FlowCollector<Resource<GPayCardTokenStatus>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<GPayCardTokenStatus>>) {

        val json = JSONObject().apply {
            put("cardToken",cardToken)
        }
        val requestBody = json.toJsonRequestBody()

        val call = repository.cardApi.checkGPayCardStatusAsync(requestBody)
        val response = call.await()

        // Success is judged only by the HTTP status and a non-null body, with no body code check,
        // so a 2xx response with an empty body becomes Error.
        if (response.isSuccessful && response.body() != null) {

            collector.emit(
                Resource.Success(
                    updatedModel = response.body()!!
                )
            )
        } else {
            collector.emit(Resource.Error(message = response.message(), code = response.code()))
        }
    }
}
