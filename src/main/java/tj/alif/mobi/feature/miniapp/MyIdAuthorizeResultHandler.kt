/*
 * Resolves the plugin call with no data on status 200; any other status, null included, rejects it
 * with the message and the status as text.
 */
package tj.alif.mobi.feature.miniapp

import tj.alif.mobi.feature.miniapp.model.PluginData

internal class MyIdAuthorizeResultHandler(private val pluginData: PluginData) :
    (Int?, String) -> Unit {
    override fun invoke(status: Int?, message: String) {
        if (status != 200) {
            pluginData.pluginCall?.reject(message, status.toString())
        } else {
            pluginData.pluginCall?.resolve()
        }
    }
}
