/*
 * Immutable payment state that `copy()` updates one field at a time. By default nothing is
 * loading, the strings are blank, the result is EMPTY, the provider is null and `enableToOpen` is
 * true.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpArgs

data class MyIdPayUiState(
    val loading: Boolean = false,
    val paymentRequestParams: PaymentOtpArgs = PaymentOtpArgs(),
    val errorMessage: String = "",
    val type: PaymentResultType = PaymentResultType.EMPTY,
    val provider: ProvidersPayload? = null,
    val amount: String = "",
    val account: String = "",
    val enableToOpen: Boolean = true
)
