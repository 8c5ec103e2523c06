/*
 * Pairs a numeric code and message with a nullable merchant condition payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentMerchantConditionModel(
    val code: Int,
    val message: String,
    val payload: InstallmentMerchantConditionPayload?,
)
