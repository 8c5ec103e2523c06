/*
 * Wraps one shared Mixpanel client, which is created from the app context and the token string
 * resource when the object is first accessed. Both tracking calls catch and print any exception,
 * so callers never see a failure.
 */
package tj.alif.mobi.mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R

object MixPanelHelper {
    private val mixpanelAPI = MixpanelAPI.getInstance(
        AlifMobiApplication.applicationContext(),
        AlifMobiApplication.applicationContext().getString(R.string.mix_panel_id)
    )

    fun sendEvent(
        eventName: String,
        properties: JSONObject
    ) {
        try {
            mixpanelAPI.track(eventName, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendSingleEvent(
        eventName: String,
        value: String
    ) {
        try {
            val data = JSONObject()
            // The property key repeats the event name: ("Payment", "ok") tracks event Payment with
            // {"Payment":"ok"}.
            data.put(eventName, value)
            mixpanelAPI.track(eventName, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
