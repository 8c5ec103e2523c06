/*
 * Immutable state for a list of top payments, starting in loading mode with no items and the
 * payment_screen route.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.uz.payment.data.model.TopPaymentDto

data class TopPaymentUiState(
    val loading: Boolean = true,
    val topPayments: List<TopPaymentDto> = emptyList(),
    val paymentRoute: String = "payment_screen"
)
