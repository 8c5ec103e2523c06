/*
 * Sealed set of bus payment intents: start a QR payment, switch the payment method by its list
 * index, set an error text, or toggle the receipt screen.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.intents

import android.content.Context
import tj.alif.mobi.core.model.payment.PaymentMethodData

sealed interface PayBusIntent {

    /**
     * Context is private, so receivers cannot read it, though it still counts in equals and
     * hashCode.
     */
    data class PaymentQR(private val context: Context): PayBusIntent

    data class ChangePaymentMethod(
        val paymentMethod: PaymentMethodData,
        val index: Int,
        val context: Context
    ): PayBusIntent

    data class ChangeErrorMessage(val value: String): PayBusIntent

    data class OpenReceiptScreen(val value: Boolean): PayBusIntent
}
