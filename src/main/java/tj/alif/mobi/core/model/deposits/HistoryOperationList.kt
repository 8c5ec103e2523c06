/*
 * Holds one deposit history operation as an immutable record of amounts, balances, currency,
 * status and labels.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class HistoryOperationList(
    val account_type: String,
    val amount: Double,
    val balance: Double,
    val currency: String,
    val date: String,
    val id: String,
    val interest_balance: Double,
    val method: String,
    val operation_type: String,
    val principal_balance: Double,
    val status: String,
    val transaction_type: String,
    val icon: String,
    val contract_number: String,
    val commission: Int,
    val numeric_id: Int,
    val rate: Double
)
