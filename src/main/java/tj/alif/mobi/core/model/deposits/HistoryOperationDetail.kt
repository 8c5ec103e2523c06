package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

/**
 * One operation of an account's history, as GET mobi/v1/deposits/history/{id} returns it: the
 * list entry's fields plus the sender (from) and receiver (to) names shown in the detail modal and
 * the receipt.
 */
@Keep
data class HistoryOperationDetail(
    val id: String,
    val amount: Double,
    val currency: String,
    val date: String,
    val from: String,
    val to: String,
    val icon: String,
    val operation_type: String,
    val transaction_type: String,
    val status: String,
    val commission: Int,
    val numeric_id: Int,
    val rate: Double
)
