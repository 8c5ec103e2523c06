/*
 * Response envelope holding a code, a message and an optional installment list.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentCreditModel(
    val code: Int,
    val message: String,
    val payload: InstallmentPayload?,
)
