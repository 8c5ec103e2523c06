/*
 * Sorts Ktor responses by status code and turns them into flow events. processSuccessfulResponse
 * hands 2xx responses to its callback. handleErrorResponse wraps 3xx, 4xx and 5xx responses as a
 * MyIdException inside an ErrorEvent. collectResponse then emits a FailureResult, except for a
 * 307. Both handlers return the response unchanged, and other statuses pass without a callback.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import uz.myid.android.sdk.capture.MyIdException

/** The same helpers in the call form that ForceReCaptchaFlow, FrcFlagCollector and FlowCollectSuspendLambda use. */
internal object HttpResponseHandler {
    suspend fun processSuccessfulResponse(response: HttpResponse, emit: suspend (HttpResponse) -> Unit) =
        response.processSuccessfulResponse { emit(it) }

    suspend fun handleErrorResponse(response: HttpResponse, emitError: suspend (ErrorEvent) -> Unit) =
        response.handleErrorResponse { emitError(it) }

    suspend fun <T> emitResponse(collector: FlowCollector<Any?>, body: T, response: HttpResponse) =
        collector.emitResponse(body, response)

    suspend fun collectResponse(collector: FlowCollector<Any?>, event: ErrorEvent) = collector.collectResponse(event)
}

    /**
     * A 307 TemporaryRedirect counts as success: its body text, with the headers and status, is
     * emitted through emitResponse.
     */
    internal suspend fun FlowCollector<Any?>.collectResponse(event: ErrorEvent) {
        if (event.response.status == HttpStatusCode.TemporaryRedirect) {
            val string = event.response.bodyAsText()
            emitResponse(string, event.response)
        } else {
            emit(FailureResult(event.exception))
        }
    }

    internal suspend inline fun HttpResponse.handleErrorResponse(
        crossinline emitError: suspend (ErrorEvent) -> Unit
    ): HttpResponse {
        return when (status.value) {
            in 400..499 -> {
                var body: String? = bodyAsText()
                // Any throw while parsing or building the exception is caught and replaced by a
                // "Parse error" exception.
                val exception: MyIdException = try {
                    if (!body.isNullOrEmpty() && body.isValidJson()) {
                        val json = JSONObject(body)

                        // The message is a non-empty "error" string if present, else the first
                        // "msg" in the "detail" array, else the raw body. For example,
                        // {"detail":[{"msg":"Bad photo"}]} gives "Bad photo".
                        val detailArray = json.optJSONArray("detail")
                        val error = json.optString("error", "")
                        val detailList = mutableListOf<String>()

                        detailArray?.let {
                            for (i in 0..it.length()) {
                                val detailObject = it.optJSONObject(i)
                                detailList.add(detailObject?.optString("msg", "") ?: "")
                            }
                        }

                        body = when {
                            error.isNullOrEmpty().not() -> error
                            detailList.firstOrNull().isNullOrEmpty().not() -> detailList.firstOrNull()
                            else -> body
                        }
                    }
                    ErrorMessages.createException(body, null)
                } catch (e: Throwable) {
                    ErrorMessages.createException("Parse error", null)
                }
                emitError(ErrorEvent(exception, this))
                this
            }

            in 300..399, in 500..599 -> {
                // For 3xx and 5xx responses the raw body text becomes the message and the status
                // code is passed along, while 4xx passes null.
                emitError(
                    ErrorEvent(ErrorMessages.createException(bodyAsText(), status.value), this)
                )
                this
            }

            else -> this
        }
    }

    suspend inline fun HttpResponse.processSuccessfulResponse(
        crossinline emitResponse: suspend (HttpResponse) -> Unit
    ): HttpResponse {
        return when (status.value) {
            in 200..299 -> {
                val result = this
                emitResponse(result)
                result
            }

            else -> this
        }
    }

    suspend fun <T> FlowCollector<Any?>.emitResponse(
        body: T, response: HttpResponse
    ) {
        // Wraps the body with the response headers and status before emitting it.
        val result = MyIdHttpResponse(body, response.headers, response.status)
        emit(
            SuccessResult(result)
        )
    }

