/*
 * Turns an ErrorEvent into a FailureResult on the given collector. For a 429 Too Many Requests
 * response it builds a ban exception from the body; for any other status it passes on the event's
 * own exception.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class BanResponseCollector(private val collector: FlowCollector<IdentificationResult>) : suspend (ErrorEvent) -> Unit {
    override suspend fun invoke(event: ErrorEvent) {
        val exception = if (event.response.status == HttpStatusCode.TooManyRequests) {
            val body = event.response.bodyAsText()
            runCatching {
                // The ban response may carry its remaining time as "ttl"
                val text = if (!body.isNullOrEmpty() && JsonDurationUtils.isValidJson(body)) {
                    val json = JSONObject(body)
                    val duration = json.optLong("ttl", 0L)
                    if (duration > 0)
                        duration.toString()
                    else
                        body
                } else {
                    body
                }
                ErrorMessages.createException(text, 122)
            }.getOrElse {
                ErrorMessages.createException("Ban parse error", null)
            }
        } else {
            event.exception
        }
        collector.emit(FailureResult(exception))
    }
}
