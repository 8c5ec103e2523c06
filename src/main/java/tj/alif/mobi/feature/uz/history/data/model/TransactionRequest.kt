/*
 * Carries history query parameters: a page limit defaulting to 20, plus filter strings that
 * default to empty.
 */
package tj.alif.mobi.feature.uz.history.data.model

import androidx.annotation.Keep

@Keep
data class TransactionRequest(
    val limit: Int = 20,
    var transactionType: String = "",
    val operationType: String = "",
    var destAccountType: String = "",
    var accountId: String = "",
    var lastElementDate: String = ""
)
