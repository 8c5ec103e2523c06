/*
 * Posts the client id to the mobile settings endpoint and emits the outcome into one flow
 * collector. buildHttpRequest assembles a JSON POST whose host depends on the build mode, and the
 * HTTP client comes from the ImageEncryptor passed in. The response goes first through
 * HttpResponseHandler's success path, which feeds FrcFlagCollector, and then through its error
 * path, which feeds MyIdExceptionEmitter. Both emitters write to the same collector, so a caller
 * may receive either kind of value.
 */
package uz.myid.android.sdk

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.coroutines.flow.FlowCollector

import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.data.request.ForceReCaptchaRequest

internal class ForceReCaptchaFlow(
    private val clientId: String,
    private val clientProvider: ImageEncryptor
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Building HTTP request
        val request = buildHttpRequest()
        val client = clientProvider.httpClient
        
        // Allocating response collector
        val emitter: suspend (io.ktor.client.statement.HttpResponse) -> Unit = { FrcFlagCollector(collector)(it) }
        
        // Making request
        val response = HttpStatement(request, client).execute()
        
        // Processing result
        val checkedResponse = HttpResponseHandler.processSuccessfulResponse(response, emitter)
        val failureEmitter = MyIdExceptionEmitter(collector)
        // The error step takes the value returned by the success step, not the raw response.
        HttpResponseHandler.handleErrorResponse(checkedResponse) { failureEmitter(it) }
    }
    
    private fun buildHttpRequest(): HttpRequestBuilder {
        val options = HttpRequestBuilder()
        // Only the DEBUG build mode selects the dev host; every other mode uses the production
        // host.
        options.url(
            "https://" + (if (MyId.buildMode == MyIdBuildMode.DEBUG) "dev.verify-api.example" else "verify-api.example") +
                "/api/v1/mobile/settings"
        )
        options.contentType(ContentType.Application.Json)
        // Content-Language is set from the language of MyId.locale at the time of the request.
        options.header(HttpHeaders.ContentLanguage, MyId.locale.language)
        
        val payload = ForceReCaptchaRequest(clientId)
        // A body that fails to serialize is sent as an empty string
        val body = try {
            JsonBuilder(
                Pair("client_id", payload.clientId)
            ).toString()
        } catch (e: Throwable) {
            ""
        }
        options.setBody(body)
        
        // The method is set explicitly because Ktor's builder otherwise defaults to GET.
        options.method = HttpMethod.Post
        return options
    }
}
