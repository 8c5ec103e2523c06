/*
 * Flow body that asks the identity service for the status of an SDK authentication request. It
 * serializes the token into an AccessTokenRequest and encrypts it with JweHelper on the IO
 * dispatcher. It then posts the result as JSON, with the language of MyId.locale in
 * Content-Language. The response goes first to the success handler and then to the error handler,
 * each wrapping the same collector, so either outcome is emitted into this flow.
 */
package uz.myid.android.sdk

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.data.request.AccessTokenRequest

internal class SdkAuthStatusFlow(
    private val token: String,
    private val clientProvider: ImageEncryptor
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        val tokenRequest = AccessTokenRequest(token).toJsonString()
        val encryptedRequest = withContext(Dispatchers.IO) {
            JweHelper.encryptRequest(
                data = tokenRequest
            )
        }

        // A MyId.buildMode of DEBUG selects the development host, and every other mode uses the
        // production host.
        val response = clientProvider.httpClient.post(
            urlString = "https://${if (MyId.buildMode == MyIdBuildMode.DEBUG) "dev.identity-service.example" else "identity-service.example"}/api/v1/authentication/sdk-authentication-request-status",
            block = {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.ContentLanguage, MyId.locale.language)
                setBody(encryptedRequest.toJsonString())
            })

        response
            .processSuccessfulResponse(SuccessFlowCollector(flowCollector))
            .handleErrorResponse(ErrorFlowCollector(flowCollector))

        return Unit
    }
}
