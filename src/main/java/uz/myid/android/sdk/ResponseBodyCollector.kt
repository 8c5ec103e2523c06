/*
 * Reads an HTTP response body as text and passes it, with the response and the wrapped flow
 * collector, to HttpResponseHandler.emitResponse.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseBodyCollector(private val collector: FlowCollector<Any?>) {
    suspend fun collect(response: HttpResponse) {
        val responseString = response.bodyAsText()
        HttpResponseHandler.emitResponse(collector, responseString, response)
    }
}
