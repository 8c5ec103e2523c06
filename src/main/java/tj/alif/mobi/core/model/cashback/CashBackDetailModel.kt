/*
 * Pairs a response code and message with at most one cashback payload.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class CashBackDetailModel(var code: Int, var message: String, var payload: CashBackDetailPayload?)
