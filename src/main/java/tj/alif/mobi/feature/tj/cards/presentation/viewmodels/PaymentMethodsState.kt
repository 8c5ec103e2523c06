/*
 * Snapshot for a payment-method list: the defaults give an idle state with no error and no
 * methods.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import tj.alif.mobi.core.model.payment.PaymentMethodProps

data class PaymentMethodsState(
    val isLoading: Boolean = false,
    val errorMsg: String = "",
    val paymentMethods: List<PaymentMethodProps> = emptyList()
)
