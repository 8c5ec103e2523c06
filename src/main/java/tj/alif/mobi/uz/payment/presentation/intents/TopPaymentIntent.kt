/*
 * Sealed with a single object case, so a `when` needs only one branch.
 */
package tj.alif.mobi.uz.payment.presentation.intents

sealed interface TopPaymentIntent {
    object SendMixPanelEventForFrequents : TopPaymentIntent
}
