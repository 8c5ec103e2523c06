/*
 * Groups a payment's source and destination accounts, amount, provider and verification values
 * into one immutable value object.
 */
package tj.alif.mobi.uz.payment.presentation.screens.condition

import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload

@Keep
data class PaymentConditionArgs(
    val sourceAccount: String = "",
    val sourceAccountType: String = "",
    val sourceAccountGate: String = "",
    val destAccount: String = "",
    val destAccountType: String = "service",
    val destAccountGate: String = "",
    val orderId: String = "",
    val type: String = "payment",
    val providerFields: ArrayList<ProviderFieldsModel> = arrayListOf(),
    val providerId : Int =0,
    val amount : Int =0,
    val currencyCode: String = "",
    val providerFuncPrefix: String = "",
    val otp: String = "",
    val merchantId: Int =0,
    val storeId: Int =0,
    val provider: ProvidersPayload? = null,
    val selectedPrefix: String = ""
)
