/*
 * Status details: three Boolean flags for the back side, front side and facial images, plus
 * comment and status strings, kept intact under shrinking by @Keep.
 */
package tj.alif.mobi.repositories.identification

import androidx.annotation.Keep

@Keep
data class IdentificationStatusPayload(
    val backSideImage: Boolean,
    val comment: String,
    val facialImage: Boolean,
    val frontSideImage: Boolean,
    val status: String
)
