/*
 * Groups a payment's source, destination, provider and amount details into one immutable value;
 * every field has a default, so callers pass only the fields they set.
 */
package tj.alif.mobi.uz.payment.data.model

import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

@Keep
data class PaymentRequestParams(
    val sourceAccount: String = "",
    val sourceAccountType: String = "",
    val sourceAccountGate: String = "",
    val destAccount: String = "",
    val destAccountType: String = "service",
    val destAccountGate: String = "",
    val orderId: String = "",
    val type: String = "payment",
    val providerFields: List<ProviderFieldsModel> = emptyList(),
    val providerId: Int = 0,
    val amount: Int = 0,
    val currencyCode: String = "",
    val providerFuncPrefix: String = "",
    val otp: String = "",
)
