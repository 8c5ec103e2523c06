/*
 * Ties a limit profile id to its transaction limits and an optional balance limit.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class TransactionLimitPayload(

    var limitProfileId: Int,
    var transactionLimits: List<TransactionLimit>,
    var balanceLimit : BalanceLimit? = null

)
