/*
 * Check response carrying a status code, message and an integer payload.
 */
package tj.alif.mobi.core.model.withdrawalscash

import androidx.annotation.Keep

@Keep
data class WithdrawalsCheckModel(
    val code: Int,
    val message: String,
    val payload: Int
)
