/*
 * Reads an HTTP response body in full as text, parses the FRC flag from it with
 * RemoteConfigParser, and emits that flag together with the response to the downstream collector.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector

internal class FrcFlagCollector(private val downstream: FlowCollector<Any?>) {

    suspend operator fun invoke(response: HttpResponse) {
        val body = response.bodyAsText()
        val frcFlag = RemoteConfigParser.parseFrcFlag(body)
        HttpResponseHandler.emitResponse(downstream, frcFlag, response)
    }
}
