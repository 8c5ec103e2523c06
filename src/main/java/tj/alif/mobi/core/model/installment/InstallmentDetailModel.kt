/*
 * Response envelope holding a code, a message and one optional installment.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentDetailModel(
    val code: Int,
    val message: String,
    val payload: Installment?
)
