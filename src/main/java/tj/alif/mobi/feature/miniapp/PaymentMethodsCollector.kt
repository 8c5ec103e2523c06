package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.feature.miniapp.model.PluginData

/**
 * Keeps the user's payment methods on the sheet (a later payment or rate call looks its method up there by
 * accountId) and answers the page with them.
 */
class PaymentMethodsCollector(
    private val fragment: MiniAppBottomSheetFragment,
    private val pluginData: PluginData
) : FlowCollector<List<PaymentMethodProps>> {
    override suspend fun emit(value: List<PaymentMethodProps>) {
        fragment.paymentMethod = value
        val methods = JSArray()
        for (m in value) methods.put(JSObject().apply {
            put("id", m.accountId)
            put("name", m.accountName)
            put("balance", m.balance)
            put("currencyCode", m.currencyCode)
            put("method", m.method)
            put("maskedNumber", m.maskedNumber)
        })
        pluginData.pluginCall?.resolve(JSObject().also { it.putSafe("methods", methods) })
    }
}
