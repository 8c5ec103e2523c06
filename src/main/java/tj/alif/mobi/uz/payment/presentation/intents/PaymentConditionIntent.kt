/*
 * Sealed interface whose only message, Pay, is a single object with no data.
 */
package tj.alif.mobi.uz.payment.presentation.intents

sealed interface PaymentConditionIntent {
    object Pay : PaymentConditionIntent
}
