/*
 * Payment method response wrapper where every field is nullable and may be absent.
 */
package tj.alif.mobi.core.model.withdrawalscash

import androidx.annotation.Keep

@Keep
data class WithdrawalsPaymentMethod(
    val code: Int?,
    val message: String?,
    val payload: Payload?
)
