/*
 * Intents accepted by PaymentInfoViewModel.onEventDispatcher; LoadPaymentData carries the
 * operation type and both accounts to price.
 */
package tj.alif.paymentmethods.presentation.viewmodels

import tj.alif.mobi.core.model.payment.PaymentMethodProps

sealed interface PaymentInfoIntent {
    class LoadPaymentData(
        val operationType: String,
        val sourceAccount: PaymentMethodProps,
        val destinationAccount: PaymentMethodProps,
    ) : PaymentInfoIntent
}
