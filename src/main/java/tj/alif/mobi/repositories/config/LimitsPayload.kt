/*
 * Groups transaction and balance limit lists; either list may be null.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class LimitsPayload(
    val transactionLimits : List<TransactionLimits>?,
    val balanceLimits: List<BalanceLimit>?
)
