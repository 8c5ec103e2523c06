/*
 * Bundles the OTP payment arguments with the result, account, amount and provider. By default the
 * strings are blank, the result is EMPTY, the provider is null and random cashback is off.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpArgs

data class OtpArgUiState(
    val paymentRequestParams: PaymentOtpArgs = PaymentOtpArgs(),
    val paymentResult: PaymentResultType = PaymentResultType.EMPTY,
    val account: String = "",
    val amount: String = "",
    val provider: ProvidersPayload? = null,
    val isRandomCashBackEnable: Boolean = false
)
