/*
 * Pairs a category's name, id and base URL with a nullable list of cashback payloads.
 */
package tj.alif.mobi.repositories.cashback

import androidx.annotation.Keep
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload

@Keep
data class CashBackDetailData(
    var categoryName: String,
    var categoryID: Int,
    var baseUrl: String,
    var cashBacks: List<CashBackDetailPayload>?,
)
