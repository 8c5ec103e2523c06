/*
 * Wraps a nullable list of merchant installment conditions for decoding.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentMerchantConditionPayload(
    val data: List<InstallmentMerchantConditions>?,
)
