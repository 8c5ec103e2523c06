/*
 * Holds the payment screen's state: loading starts true until a response arrives, and
 * selectedMethodIndex points at one entry of methods.
 */
package tj.alif.mobi.feature.miniapp.payment

import tj.alif.mobi.core.model.installment.SalomConditionsPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

internal data class PaymentUiState(
    val loading: Boolean = true,
    val noBillingPayload: NoBillingPayload? = null,
    val salomConditionsPayload: SalomConditionsPayload? = null,
    val selectedMethodIndex: Int = 0,
    val methods: List<PaymentMethodProps> = listOf(),
)
