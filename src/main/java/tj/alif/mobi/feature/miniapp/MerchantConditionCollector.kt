/*
 * Requests merchant conditions for the call's "amount" and the payload's store ID, and collects
 * the results into ConditionsCollector while the fragment's view is at least started.
 */
package tj.alif.mobi.feature.miniapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import tj.alif.mobi.feature.miniapp.model.PluginData

internal class MerchantConditionCollector(
    private val pluginData: PluginData,
    private val fragment: MiniAppBottomSheetFragment
) {
    suspend fun run() {
        // A missing amount or plugin call falls back to 0.0.
        val amount = pluginData.pluginCall?.getDouble("amount") ?: 0.0
        fragment.viewModel.merchantCondition(
            fragment.requireContext(),
            amount,
            fragment.miniAppPayload?.storeID.toString()
        )
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(ConditionsCollector(pluginData))

    }
}
