/*
 * Pairs a status code and message with optional region reference data.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentRegionsModel(
    val code: Int,
    val message: String,
    val payload: InstallmentRegionsPayload?,
)
