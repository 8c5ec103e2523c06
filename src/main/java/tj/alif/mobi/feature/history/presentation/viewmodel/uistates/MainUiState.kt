/*
 * Tracks the selected payment method and its index; both fields are mutable vars.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.payment.PaymentMethodProps

data class MainUiState(
    var selectedPaymentMethod: PaymentMethodProps? = null,
    var selectedPaymentMethodIndex: Int = 0,
)
