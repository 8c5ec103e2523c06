/*
 * Reports which identity images are present, plus a status string and a comment.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class IdentificationStatusPayload(
    val backSideImage: Boolean,
    val comment: String,
    val facialImage: Boolean,
    val frontSideImage: Boolean,
    val status: String
)
