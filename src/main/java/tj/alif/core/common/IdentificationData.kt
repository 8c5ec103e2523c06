/*
 * Immutable code and message pair; @Keep retains it under code shrinking.
 */
package tj.alif.core.common

import androidx.annotation.Keep

@Keep
data class IdentificationData(
    val code: Int,
    val message: String
)
