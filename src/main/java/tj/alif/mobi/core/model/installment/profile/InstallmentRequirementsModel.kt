/*
 * Response envelope with a non-null code and message and an optional requirements payload.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InstallmentRequirementsModel(
    val code: Int,
    val message: String,
    val payload: InstallmentRequirementsPayload?
): Serializable
