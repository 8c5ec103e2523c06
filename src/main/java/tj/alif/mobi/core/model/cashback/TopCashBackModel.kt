/*
 * Response code, message and nullable list of top cashback payloads.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class TopCashBackModel(
    var code: Int,
    var message: String,
    var payload: List<TopCashBackPayload>?
)
