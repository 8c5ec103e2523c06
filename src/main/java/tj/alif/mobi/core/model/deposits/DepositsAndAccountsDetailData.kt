/*
 * Wraps one account's detail payload with a response code and message.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class DepositsAndAccountsDetailData (
    val code: Int,
    val message: String,
    val payload: DepositsAndAccountsDetailPayload
)
