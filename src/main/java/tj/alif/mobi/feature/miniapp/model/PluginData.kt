package tj.alif.mobi.feature.miniapp.model

import com.getcapacitor.PluginCall
import tj.alif.mobi.feature.miniapp.utils.PluginsEvent

/**
 * One call of a mini app's page that CommonPlugins hands to the sheet: what was asked for and the call to
 * answer (null when nothing waits for an answer, as on close).
 */
data class PluginData(val name: PluginsEvent, val pluginCall: PluginCall?)
