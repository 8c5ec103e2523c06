/*
 * Holds the values handed to the OTP step of a requisite payment; every field has a default, so a
 * bare instance needs no arguments.
 */
package tj.alif.mobi.requisite.presentation.arguments

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.requisite.common.RequisiteData

data class RequisiteOtpArg(
    val phoneNumber: String = "",
    val uuidCode: String = "",
    val amount: String = "",
    val destPaymentMethod: PaymentMethodData? = null,
    val sourcePaymentMethod: PaymentMethodData? = null,
    val requisiteData: RequisiteData? = null
)
