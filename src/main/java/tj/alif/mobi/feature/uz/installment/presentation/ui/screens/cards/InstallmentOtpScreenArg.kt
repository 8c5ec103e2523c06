/*
 * Groups a card PAN, an expiry date and a phone number into one value.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

data class InstallmentOtpScreenArg(
    val cardPan: String,
    val expireDate: String,
    val phoneNumber: String
)
