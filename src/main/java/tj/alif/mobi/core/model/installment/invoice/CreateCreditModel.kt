/*
 * Holds a non-null code and message, with a payload that may be null.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

@Keep
data class CreateCreditModel(
    val code: Int,
    val message: String,
    val payload: CreateCreditPayload?
)
