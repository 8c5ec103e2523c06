/*
 * State the payment-method sheet reads: the loading flag, the cards to list and whether
 * installment balances are shown.
 */
package tj.alif.mobi.core.ui.components.payment

import tj.alif.mobi.core.model.payment.PaymentMethodData

data class PaymentMethodUiState(
    val loading: Boolean = false,
    val cards: List<PaymentMethodData> = emptyList(),
    val profileId: Int = 0,
    val showInstallmentBalance: Boolean = false
)
