/*
 * Installment limit values, all nullable; the JSON key "current_amount" is mapped to
 * currentAmount, and each other field uses its own property name.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallmentLimitPayload(
	@Json(name = "current_amount")
	val currentAmount: Long?,
	val initialAmount: Long?,
	val tariffId: Int?,
	val totalName: String?,
	val totalSpentLimit: Int?
)
