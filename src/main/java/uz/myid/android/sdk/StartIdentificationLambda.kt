package uz.myid.android.sdk

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONObject
import uz.myid.android.sdk.capture.model.MyIdBuildMode

/**
 * The comparison of the uploaded photo (job [imageData]): the authentication request answers 202 while
 * MyID still compares, and is asked again a second later (IdentificationViewModel.startIdentification);
 * then it gives an access token, with which the request's status (SdkAuthStatusFlow) gives the identification's
 * code and comparison. That result finishes the screen (state.succeeded with a ComparisonResultModel).
 */
@Suppress("FunctionName")
internal suspend fun StartIdentificationLambda(faceRcDisabled: Boolean, viewModel: IdentificationViewModel, imageData: String) {
    try {
        val host = "https://" + (if (MyId.buildMode == MyIdBuildMode.DEBUG) "dev.identity-service.example" else "identity-service.example") +
            "/api/v1/authentication/"
        val client = viewModel.repository.httpClient
        val request = withContext(Dispatchers.IO) {
            client.post(host + "sdk-authentication-request") {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.ContentLanguage, MyId.locale.language)
                setBody(JsonBuilder("job_id" to imageData, "face_rc_disabled" to faceRcDisabled).toString())
            }
        }
        if (request.status == HttpStatusCode.Accepted) {
            delay(1000L)
            viewModel.startIdentification(imageData, faceRcDisabled)
            return
        }
        var token: String? = null
        request.processSuccessfulResponse {
            token = JSONObject(it.bodyAsText()).optString("access_token").ifEmpty { null }
        }.handleErrorResponse { viewModel.updateState(exception = it.exception) }
        val accessToken = token ?: run {
            // a 2xx answer that gives no token
            if (request.status.value in 200..299) viewModel.updateState(exception = ErrorMessages.createException(null, null))
            return
        }
        // the status, asked with the token encrypted for MyID (SdkAuthStatusFlow)
        flow<Any?> { SdkAuthStatusFlow(accessToken, viewModel.repository)(this) }.flowOn(Dispatchers.IO).collect {
            when (it) {
                is SuccessResult -> viewModel.updateState(succeeded = true, response = it.response)
                is FailureResult -> viewModel.updateState(exception = it.exception)
            }
        }
    } catch (e: Throwable) {
        viewModel.updateState(exception = ErrorMessages.toErrorResult(e).exception)
    }
}
