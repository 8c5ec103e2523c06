/*
 * Holds one flat account record, with balances and limits as Double and dates and currency as
 * String.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class DepositsAndAccountsDetailPayload (
    val id: String,
    val account_type: String,
    val balance: Double,
    val display_name: String,
    val status: String,
    val contract_date: String,
    val contract_end_date: String,
    val contract_number: String,
    val currency: String,
    val day_limit: Double,
    val interest_balance: Double,
    val monthly_limit: Double,
    val principal_balance: Double
)
