/*
 * Wraps a nullable code and message with a nullable list of cards.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentCardModel(
    val code: Int?,
    val message: String?,
    val payload: List<InstallmentCard>?
)
