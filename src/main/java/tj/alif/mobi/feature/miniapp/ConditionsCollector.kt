/*
 * Turns each emitted conditions array into the answer for the pending plugin call: a non-empty
 * array resolves it under "conditions", while null or empty rejects it.
 */
package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSObject
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import tj.alif.mobi.feature.miniapp.model.PluginData

class ConditionsCollector(
    private val pluginData: PluginData
) : FlowCollector<JSONArray?> {
    override suspend fun emit(value: JSONArray?) {
        if (value != null && value.length() > 0) {
            pluginData.pluginCall?.resolve(JSObject().also { it.putSafe("conditions", value) })
        } else {
            pluginData.pluginCall?.reject("Not Found")
        }
    }
}
