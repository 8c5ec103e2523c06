/*
 * Immutable snapshot of the payment condition screen: progress flags, fetched condition, typed
 * amount and account, chosen prefix, provider, payment result and error text.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.model.BmlConditionData
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionArgs

/**
 * Defaults give the first frame: loading is true, no payment is running, nothing is fetched yet,
 * payStatus is EMPTY and there is no error text.
 */
data class PaymentConditionUiState(
    val loading: Boolean = true,
    val condition: BmlConditionData? = null,
    val amount: String = "",
    val conditionArgs: PaymentConditionArgs? = null,
    val paymentLoading: Boolean = false,
    val payStatus: PaymentResultType = PaymentResultType.EMPTY,
    val error: String = "",
    val provider: ProvidersPayload? = null,
    val account: String = "",
    val selectedPrefix: String = ""
)
