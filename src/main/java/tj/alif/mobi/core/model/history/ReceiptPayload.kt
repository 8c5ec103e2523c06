/*
 * All three fields are nullable, so any may be absent; kept by shrinkers.
 */
package tj.alif.mobi.core.model.history

import androidx.annotation.Keep

@Keep
data class ReceiptPayload (
    val countryID: Int?,
    val props: String?,
    val stamp: String?,
)
