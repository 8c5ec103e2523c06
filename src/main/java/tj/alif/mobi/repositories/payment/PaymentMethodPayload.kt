/*
 * Groups payment-method entries into five nullable lists; @Keep stops shrinking from removing or
 * renaming it.
 */
package tj.alif.mobi.repositories.payment

import androidx.annotation.Keep

@Keep
data class PaymentMethodPayload(
    val wallet: List<PaymentMethodProps>?,
    val card: List<PaymentMethodProps>?,
    val deposit: List<PaymentMethodProps>?,
    val salom: List<PaymentMethodProps>?,
    val mobile: List<PaymentMethodProps>?
)
