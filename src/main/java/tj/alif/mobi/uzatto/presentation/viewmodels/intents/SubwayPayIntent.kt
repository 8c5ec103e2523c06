/*
 * Sealed set of subway payment intents: request a QR, toggle the QR screen, load cards, or change
 * the selected payment method.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.intents

import android.content.Context
import tj.alif.mobi.core.model.payment.PaymentMethodData

sealed interface SubwayPayIntent {

    object SendRequestToQR: SubwayPayIntent

    data class ChangeOpenQrScreen(val value: Boolean): SubwayPayIntent

    data class LoadCards(val context: Context): SubwayPayIntent

    /**
     * Unlike the bus payment intent, method here may be null, so receivers must handle null.
     */
    data class ChangeSelectedPaymentMethod(
        val method: PaymentMethodData?,
        val index: Int,
        val context: Context
    ): SubwayPayIntent
}
