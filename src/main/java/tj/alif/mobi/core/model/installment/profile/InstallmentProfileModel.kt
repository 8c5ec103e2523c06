/*
 * Response envelope of a code, a message and a nullable installment profile payload.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep

@Keep
data class InstallmentProfileModel(
	val code: Int,
	val message: String,
	val payload: InstallmentProfilePayload?
)
