package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import uz.myid.android.sdk.capture.model.MyIdBuildMode

/**
 * The photo's way to MyID: a session for the person (the client, the passport/PINFL or document number
 * and birth date that IdentificationViewModel checked, this installation's id, the sensor changes seen
 * and the reCAPTCHA token) whose answer names the session and signs it (X-Signature, the password of
 * the photo's archive); then the photo's upload (photoUploadLambda), whose job is compared. A person MyID has
 * banned for too many attempts gets no session (429 with the time left).
 */
@Suppress("FunctionName")
internal suspend fun ImageFlowProcessor(
    sensorEventChangedCount: Int,
    context: Context,
    bitmap: Bitmap?,
    rcToken: String?,
    viewModel: IdentificationViewModel,
) {
    if (bitmap == null) {
        viewModel.updateState(exception = ErrorMessages.createException(null, null))
        return
    }
    try {
        val host = if (MyId.buildMode == MyIdBuildMode.DEBUG) "dev.verify-api.example" else "verify-api.example"
        val body = JsonBuilder(
            "client_id" to SdkSettings.clientId,
            "client_hash_id" to SdkSettings.clientHashId,
            "pass_data" to (viewModel.passport ?: viewModel.pinfl ?: viewModel.documentNumber),
            "birth_date" to viewModel.dateOfBirth,
            "external_id" to SdkSettings.externalId,
            "device_id" to viewModel.uniqueId,
            "sensor_events" to sensorEventChangedCount,
            "recaptcha_token" to rcToken,
        ).toString()
        val response = withContext(Dispatchers.IO) {
            viewModel.repository.httpClient.post("https://$host/api/v1/mobile/sessions") {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.ContentLanguage, MyId.locale.language)
                setBody(body)
            }
        }
        var session: String? = null
        response.processSuccessfulResponse {
            session = JSONObject(it.bodyAsText()).optString("session_id").ifEmpty { null }
        }.handleErrorResponse {
            // a ban (429) is told with its time left (code 122), which the screen counts down
            BanResponseCollector { failure -> viewModel.updateState(exception = (failure as FailureResult).exception) }(it)
        }
        val id = session ?: run {
            // a 2xx answer that names no session
            if (response.status.value in 200..299) viewModel.updateState(exception = ErrorMessages.createException(null, null))
            return
        }
        photoUploadLambda(viewModel, context, bitmap, id, response.headers["X-Signature"].orEmpty())
    } catch (e: Throwable) {
        viewModel.updateState(exception = ErrorMessages.toErrorResult(e).exception)
    }
}
