/*
 * Holds a confirmation screen's loading flag and its confirmation data, which is null by default.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel

data class ConfirmUiState(
    val loading: Boolean = false,
    val confirmData: PaymentConfirmModel? = null
)
