/*
 * Callable that sets the fragment's back state to "LINK_CARD", handing over the current plugin
 * call.
 */
package tj.alif.mobi.feature.miniapp

import tj.alif.mobi.feature.miniapp.model.PluginData

internal class LinkCardBackStateAction(
    private val fragment: MiniAppBottomSheetFragment,
    private val pluginData: PluginData
) : () -> Unit {
    override fun invoke() {
        fragment.setBackState("LINK_CARD", pluginData.pluginCall)
    }
}
