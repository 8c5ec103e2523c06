/*
 * Holds receipt details, any of its three fields may be null.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class ReceiptPayload(
    val countryID: Int?,
    val props: String?,
    val stamp: String?
)
