/*
 * Holds a loading flag, non-null error text and an optional payment method list.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.payment.PaymentMethodProps

data class PaymentMethodState(
    val isLoading: Boolean = false,
    val error: String = "",
    val paymentMethods: List<PaymentMethodProps>? = null
)
