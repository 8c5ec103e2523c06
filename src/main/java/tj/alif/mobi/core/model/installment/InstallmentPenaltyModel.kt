/*
 * Wraps a response code and message around an optional list of penalties.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentPenaltyModel(
	val code: Int,
	val message: String,
	val payload: List<InstallmentPenalty>?,
)
