package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import uz.myid.android.sdk.data.request.EncryptDataRequest

/** Encrypts a request's JSON for MyID with the client's key (SdkSettings.clientHash). */
internal object JweHelper {
    suspend fun encryptRequest(data: String): EncryptDataRequest = JweEncryptRequestBuilder(data)()
}

/**
 * The comparison's status (SdkAuthStatusFlow): its code and likeness as a ComparisonResultModel, or, when MyID
 * gives no code, the reason it gives.
 */
internal class SuccessFlowCollector(private val collector: FlowCollector<Any?>) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        val json = JSONObject(response.bodyAsText())
        val code = json.optString("code")
        if (code.isEmpty()) {
            collector.emit(FailureResult(ErrorMessages.createException(json.optString("result_note"), json.optInt("result_code", 103))))
        } else {
            collector.emitResponse(ComparisonResultModel(code, json.optDouble("comparison_value", 0.0)), response)
        }
    }
}

/** A failed status request becomes a FailureResult, as MyIdExceptionEmitter does for the upload. */
internal typealias ErrorFlowCollector = MyIdExceptionEmitter
