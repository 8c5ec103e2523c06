/*
 * Finds the payment method whose accountId equals the call's "id", then collects its pan and
 * expiry from the view model into CardPanAndExpResultCollector, only while the fragment's view is
 * started.
 */
package tj.alif.mobi.feature.miniapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import tj.alif.mobi.feature.miniapp.model.PluginData

internal class CardPanAndExpLoader(
    private val pluginData: PluginData,
    private val fragment: MiniAppBottomSheetFragment
) {
    suspend fun run() {
        val cardId = pluginData.pluginCall?.getString("id")
        val method = fragment.paymentMethod?.firstOrNull { it.accountId == cardId }
        // No match rejects the call and skips the request.
        if (method == null) {
            pluginData.pluginCall?.reject("method not found")
            return
        }
        fragment.viewModel
            .cardPanAndExp(method.accountId, method.gate)
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(CardPanAndExpResultCollector(pluginData))

    }
}
