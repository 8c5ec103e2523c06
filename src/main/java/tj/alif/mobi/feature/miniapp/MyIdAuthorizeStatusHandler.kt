/*
 * Resolves the plugin call in every case with the message and a status code: 2000 when the input
 * status is 200, otherwise 4000, null included.
 */
package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSObject
import tj.alif.mobi.feature.miniapp.model.PluginData

internal class MyIdAuthorizeStatusHandler(private val pluginData: PluginData) :
    (Int?, String) -> Unit {
    override fun invoke(status: Int?, message: String) {
        val jsObject = JSObject()
        jsObject.put("message", message)
        if (status != 200) {
            jsObject.put("status", 4000)
            pluginData.pluginCall?.resolve(jsObject)
        } else {
            jsObject.put("status", 2000)
            pluginData.pluginCall?.resolve(jsObject)
        }
    }
}
