package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

// Emits the requested card field only when the server answers with code 200 and a payload.
suspend fun CardRepositoryImpl.emitCardDetails(
    collector: FlowCollector<String?>,
    token: String,
    gate: String,
    field: String
) {
    val jsonObject = JSONObject().apply {
        put("cardTokenId", token)
        put("gate", gate)
        put("field", field)
    }

    val jsonBody = jsonObject.toJsonRequestBody()
    val serverResponse = cardApi.getPanAndExpAsync(jsonBody).await().body()

    // Any other outcome emits nothing, not even null, so a collector may finish without receiving
    // a value.
    if (serverResponse?.code == 200 && serverResponse.payload != null)
        collector.emit(serverResponse.payload)
}
