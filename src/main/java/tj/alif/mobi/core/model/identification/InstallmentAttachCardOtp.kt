/*
 * Holds a nullable code and message alongside a possibly null attached card.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentAttachCardOtp(
    val code: Int?,
    val message: String?,
    val payload: InstallmentCard?
)
