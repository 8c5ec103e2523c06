/*
 * Groups payment method lists by category, each list nullable; uniqueId defaults to 1, and only
 * card can be reassigned.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming this class and its fields.
 */
@Keep
data class PaymentMethodPayload(
    val uniqueId: Int = 1,
    val wallet: List<PaymentMethodProps>?,
    var card: List<PaymentMethodProps>?,
    val deposit: List<PaymentMethodProps>?,
    val salom: List<PaymentMethodProps>?,
    val mobile: List<PaymentMethodProps>?,
    val nasia: List<PaymentMethodProps>?
)
