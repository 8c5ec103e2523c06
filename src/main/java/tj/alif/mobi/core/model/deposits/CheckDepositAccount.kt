/*
 * Short deposit account record keyed by a string id; every field is a required String.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class CheckDepositAccount(val account_type: String, val contract_number: String,
                               val contractor_initial: String, val currency: String, val id: String)
