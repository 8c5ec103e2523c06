/*
 * Payment actions form a closed set, and every case except OpenSuccessPage carries an Android
 * Context next to its payload.
 */
package tj.alif.mobi.uz.payment.presentation.intents

import android.content.Context
import tj.alif.mobi.core.model.payment.PaymentMethodData

sealed interface RakhmatIntent {
    data class GetPaymentMethods(val context: Context) : RakhmatIntent

    /**
     * Pairs the chosen method with an index; data class equality compares all three fields,
     * including the Context.
     */
    data class ChangePaymentMethod(
        val paymentMethod: PaymentMethodData,
        val index: Int,
        val context: Context,
    ) : RakhmatIntent

    data class GetInvoice(val id: String, val context: Context) : RakhmatIntent

    data class OpenSuccessPage(val value: Boolean) : RakhmatIntent

    data class PaymentQR(val context: Context) : RakhmatIntent

    /**
     * The amount arrives as raw String text, not a parsed number.
     */
    data class AmountChanged(val amount: String, val context: Context) : RakhmatIntent
}
