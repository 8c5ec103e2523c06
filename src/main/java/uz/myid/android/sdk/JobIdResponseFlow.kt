/*
 * Reads the whole response body and takes job_id from it only when the body parses as a JSON
 * object with a non-empty value. It then emits that value, or null, together with the response
 * through emitResponse.
 */
package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException
import org.json.JSONObject
import uz.myid.android.sdk.JsonDurationUtils.isValidJson

internal suspend fun FlowCollector<Any?>.jobIdResponseFlow(response: HttpResponse) {
    val str = response.bodyAsText()
    var jobIdData: String?
    try {
        if (str.isNullOrEmpty()) {
            jobIdData = null
        } else if (isValidJson(str)) {
            val jsonObject = JSONObject(str)
            // optString turns a missing key into the empty default and a non-string value into its
            // text, so 42 becomes "42".
            val result = jsonObject.optString("job_id", "")
            jobIdData = if(result.isEmpty()) null else result
        } else {
            jobIdData = null
        }
    } catch (e: JSONException) {
        jobIdData = null
    }
    emitResponse(jobIdData, response)
}
