/*
 * Wraps a status code, an optional message and an optional single cashback detail payload.
 */
package tj.alif.mobi.repositories.cashback

import tj.alif.mobi.core.model.cashback.CashBackDetailPayload

data class CashBackDetailModel(
    var code: Int,
    var message: String?,
    var payload: CashBackDetailPayload?,
)
