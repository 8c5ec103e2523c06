/*
 * Response wrapper pairing a status code and message with account requisites.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class AccountRequisitesData(val code: Int, val message: String, val payload: AccountRequisitesPayload)
