/*
 * UI state for payment-method loading: loading flag, error text, available methods and transaction
 * limits, null until loaded.
 */
package tj.alif.paymentmethods.presentation.viewmodels

import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps

data class PaymentMethodState(
    val isLoading: Boolean = false,
    val error: String = "",
    /**
     * List of available payment methods
     */
    val paymentMethods: List<PaymentMethodProps>? = null,
    /**
     * Transaction limits
     */
    val limits: TransactionLimitModel? = null
)
