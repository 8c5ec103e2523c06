/*
 * Carries the values for a payment confirmation sheet; every property has a default, so callers
 * can pass only named arguments.
 */
package tj.alif.mobi.myhome.presentation.screens

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.myhome.data.model.PayDto

/**
 * cashBack and commission are held as strings, amount as a Double; cardData and items default to
 * null.
 */
data class ConfirmBottomSheetArgs(
    val cashBack: String = "",
    val commission: String = "",
    val amount: Double = 0.0,
    val cardData: PaymentMethodData? = null,
    val items: ArrayList<PayDto>? = null
)
