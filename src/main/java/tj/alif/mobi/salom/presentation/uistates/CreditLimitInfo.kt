/*
 * Bundles one Salom credit limit's amounts, status flags, limit tips and limits service into a
 * single immutable UI state value.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.model.credit.LimitsService

/**
 * Amounts are held as strings, not numbers, and currency falls back to "tjs" when a caller leaves
 * it out.
 */
@Keep
data class CreditLimitInfo(
    val salomNumber: String,
    val totalLimitAmount: String,
    val availableAmount: String,
    val usedAmount: String,
    val currency: String = "tjs",
    val increasingLimitInProgress: Boolean,
    val salomIsBlocked: Boolean,
    val salomIsActive: Boolean,
    val hasNoLimit: Boolean,
    val tipsLimit: UiTipsLimit,
    val salomLimitsService: LimitsService
)
