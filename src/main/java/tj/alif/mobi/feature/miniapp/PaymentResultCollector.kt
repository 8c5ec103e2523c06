/*
 * Reports each payment result to the plugin call with its code and its payload, falling back to
 * the message, and then acts on that code.
 */
package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSObject
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.feature.miniapp.model.PluginData

class PaymentResultCollector(
    private val pluginData: PluginData,
    private val fragment: MiniAppBottomSheetFragment,
    private val name: String?
) : FlowCollector<PaymentModel?> {

    override suspend fun emit(value: PaymentModel?) {

        val jsonObject = JSObject().also {
            it.put("code", value?.code)
            it.put("message", value?.payload ?: value?.message)
        }

        this.pluginData.pluginCall?.resolve(jsonObject)

        // Codes 203 and 303 issue a fresh order id and open the web view with the result; 200 only
        // issues a fresh id; any other code or null changes nothing.
        when (value?.code) {
            203, 303 -> {
                fragment.orderId = UUID.randomUUID().toString()
                fragment.navigateToWebKit(name.toString(), value)
            }

            200 -> {
                fragment.orderId = UUID.randomUUID().toString()
            }
        }
    }
}
