/*
 * Reads an HTTP response body as text and passes it, along with the response, to
 * HttpResponseHandler.emitResponse for the wrapped collector.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector

class ResponseBodyCollector4(private val collector: FlowCollector<Any?>) {

    suspend operator fun invoke(response: HttpResponse) {
        // bodyAsText suspends until the whole body has been read.
        HttpResponseHandler.emitResponse(collector, response.bodyAsText(), response)
    }
}
