/*
 * Carries card, holder and one-time-code values between screens; every field defaults to an empty
 * string, or false for otpRequired.
 */
package tj.alif.mobi.cards.presentation.screens

data class AddCardRequestNavArgs(
    val cardExpMonth: String = "",
    val cardExpYear: String = "",
    val cardNumber: String = "",
    val holderName: String = "",
    val holderPhone: String = "",
    val otp: String = "",
    val otpRequired: Boolean = false,
)
