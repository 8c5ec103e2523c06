/*
 * Immutable snapshot of the payment method sheet: available cards, selection mode, chosen cards,
 * limits and operation type. The defaults describe an empty transfer sheet before the arguments
 * are applied.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod

import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData

data class PaymentMethodUIState(
    val loading: Boolean = false,
    val cards: List<PaymentMethodData> = emptyList(),
    val isMultipleCard: Boolean = false,
    val selectedCards: List<PaymentMethodData> = emptyList(),
    val limits: TransactionLimit? = null,
    val operationType: OperationType = OperationType.TRANSFER
)
