/*
 * Loads payment methods filtered by the text held in the shared reference when load is called, and
 * hands each result to PaymentMethodsCollector only while the fragment's view is started.
 */
package tj.alif.mobi.feature.miniapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlin.jvm.internal.Ref
import tj.alif.mobi.feature.miniapp.model.PluginData

class PaymentMethodsLoader(
    private val fragment: MiniAppBottomSheetFragment,
    private val methodsFilter: Ref.ObjectRef<String>,
    private val pluginData: PluginData
) {
    suspend fun load() {
        fragment.viewModel.paymentMethods(methodsFilter.element.toString())
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PaymentMethodsCollector(fragment, pluginData))
    }
}
