package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Limits payload class
 */
@Keep
data class LimitsPayload(
	val transactionLimits: List<TransactionLimits>?,
	val balanceLimits: List<BalanceLimit>?,
	val turnoverLimits: List<TransactionLimits>?,
	val limitProfileId: Int?
)
