/*
 * Request fields for adding a card; every one defaults to empty or false.
 */
package tj.alif.mobi.core.model.card.add_card

import androidx.annotation.Keep

@Keep
data class AddCardRequest(
    val cardExpMonth: String = "",
    val cardExpYear: String = "",
    val cardNumber: String = "",
    val holderName: String = "",
    val holderPhone: String = "",
    val otp: String = "",
    val otpRequired: Boolean = false
)
