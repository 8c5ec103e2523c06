/*
 * Carries the items to pay, an optional chosen payment method and an order id.
 */
package tj.alif.mobi.myhome.presentation.screens

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.myhome.data.model.PayDto

data class MyHomeOtpArg(
    val payItem: ArrayList<PayDto>,
    val selectedMethod: PaymentMethodData? = null,
    val orderId: String = ""
)
