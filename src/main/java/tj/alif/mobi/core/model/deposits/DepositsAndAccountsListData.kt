/*
 * Wraps the list payload with a code and message; unlike the detail response, the payload may be
 * null.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class DepositsAndAccountsListData (
    val code: Int,
    val message: String,
    val payload: DepositsAndAccountsListPayload?
)
