/*
 * Holds one intent that asks to load payment data for an operation type, from a source to a
 * destination payment method.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.intent

import tj.alif.mobi.core.model.payment.PaymentMethodProps

sealed interface InternationalTransferInfoBlockIntent {
    data class LoadPaymentData(
        val operationType: String,
        val sourceAccount: PaymentMethodProps,
        val destinationAccount: PaymentMethodProps
    ) : InternationalTransferInfoBlockIntent
}
