/*
 * Wraps a single link string, and @Keep guards it against shrinking.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TransferPayload(
    val link: String
)
