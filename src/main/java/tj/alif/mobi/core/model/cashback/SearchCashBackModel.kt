/*
 * Response code, message and nullable list of cashback detail payloads.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class SearchCashBackModel(
    var code: Int,
    var message: String,
    var payload: List<CashBackDetailPayload>?
)
