/*
 * Bundles the values handed to the payment OTP screen into one immutable data class. Every field
 * has a default, so callers can pass only what they know.
 */
package tj.alif.mobi.uz.payment.presentation.screens.otp

import java.util.ArrayList

import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Defaults make destAccountType "service" and type "payment". All other fields start empty, zero
 * or false. Because copy() is shallow, copies share one providerFields ArrayList.
 */
data class PaymentOtpArgs(
    val sourceAccount: String = "",
    val sourceAccountType: String = "",
    val sourceAccountGate: String = "",
    val destAccount: String = "",
    val destAccountType: String = "service",
    val destAccountGate: String = "",
    val orderId: String = "",
    val type: String = "payment",
    val providerFields: ArrayList<ProviderFieldsModel> = arrayListOf(),
    val providerId: Int = 0,
    val amount: Int = 0,
    val currencyCode: String = "",
    val providerFuncPrefix: String = "",
    val otp: String = "",
    val supportRandomCashBack: Boolean = false
)
