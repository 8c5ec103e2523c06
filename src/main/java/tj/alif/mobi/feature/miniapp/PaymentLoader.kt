/*
 * Starts a payment with the given JSON body and passes each result to a PaymentResultCollector,
 * collecting only while the fragment's view is at least started.
 */
package tj.alif.mobi.feature.miniapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import org.json.JSONObject
import tj.alif.mobi.feature.miniapp.model.PluginData

class PaymentLoader(
    private val fragment: MiniAppBottomSheetFragment,
    private val payment: JSONObject,
    private val pluginData: PluginData,
    private val name: String?
) {
    suspend fun load() {
        fragment.viewModel.payment(payment)
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PaymentResultCollector(pluginData, fragment, name))
    }
}
