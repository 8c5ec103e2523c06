package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

/**
 * The smallest response shape, carrying only a code and a message, with no payload.
 */
@Keep
data class IdentificationResponse(
    val code: Int,
    val message: String
)
