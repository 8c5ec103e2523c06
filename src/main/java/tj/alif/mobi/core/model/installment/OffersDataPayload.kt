/*
 * Offers payload with a count, an offer list and miniAppID, each nullable.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class OffersDataPayload(
    val count: Int?,
    val offers: List<Offers>?,
    val miniAppID: String?
)
