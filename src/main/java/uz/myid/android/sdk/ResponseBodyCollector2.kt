/*
 * Reads the whole response body as text and passes it, along with the response, to
 * HttpResponseHandler.emitResponse for the collector.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun HttpResponse.collectBody(collector: FlowCollector<Any?>) =
    HttpResponseHandler.emitResponse(
        collector = collector,
        body = bodyAsText(),
        response = this
    )
