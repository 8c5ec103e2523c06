/*
 * Immutable snapshot of the payment loading screen, pairing the request parameters with the result
 * type and provider payload.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams

/**
 * Starts out loading, with default request parameters, an EMPTY result and no provider.
 */
data class PaymentLoadingUiState(
    val loading: Boolean = true,
    val paymentRequestParams: PaymentRequestParams = PaymentRequestParams(),
    val paymentResultType: PaymentResultType = PaymentResultType.EMPTY,
    val providersPayload: ProvidersPayload? = null
)
