/*
 * Requests the exchange rate between the mini-app's currency and the selected payment method's
 * currency for an external payment. It hands each emitted response to a CurrencyRateCollector,
 * which fills and resolves the plugin call.
 */
package tj.alif.mobi.feature.miniapp

import com.getcapacitor.JSObject
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.feature.miniapp.model.PluginData

class CurrencyRateLoader(
    private val fragment: MiniAppBottomSheetFragment,
    private val currencyCode: String?,
    private val selectedPaymentMethod: PaymentMethodProps,
    private val amount: Double,
    private val pluginData: PluginData,
    private val rateAndFeeResult: JSObject
) {
    /**
     * Suspends until the rate flow completes; unlike the payment loaders, it does not tie
     * collection to the view lifecycle.
     */
    suspend fun load() {
        fragment.viewModel.getCurrencyRateByGate(
            currencyCode.toString(),
            fragment.miniAppPayload?.gate.toString(),
            selectedPaymentMethod.currencyCode,
            selectedPaymentMethod.gate,
            OperationType.EXTERNAL_PAYMENT.value
        )
            .collect(
                CurrencyRateCollector(
                    currencyCode,
                    selectedPaymentMethod,
                    amount,
                    fragment,
                    pluginData,
                    rateAndFeeResult
                )
            )
    }
}
