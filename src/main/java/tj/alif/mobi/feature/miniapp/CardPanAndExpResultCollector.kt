/*
 * Turns each JSON result holding "pan" and "exp" strings into a JSObject and resolves the plugin
 * call with it; getString throws if either key is missing.
 */
package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSObject
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import tj.alif.mobi.feature.miniapp.model.PluginData

internal class CardPanAndExpResultCollector(private val pluginData: PluginData) :
    FlowCollector<JSONObject> {
    override suspend fun emit(value: JSONObject) {
        val data = JSObject()
        data.putSafe("pan", value.getString("pan"))
        data.putSafe("exp", value.getString("exp"))
        pluginData.pluginCall?.resolve(data)
    }

}
