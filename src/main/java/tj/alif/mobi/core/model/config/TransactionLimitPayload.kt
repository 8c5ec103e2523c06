/*
 * Holds a limit profile id, its editable list of transaction limits and an optional balance limit.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class TransactionLimitPayload(
    var limitProfileId: Int,
    var transactionLimits: MutableList<TransactionLimit>,
    var balanceLimit: BalanceLimit? = null
)
