/*
 * Holds limit amounts as Strings. @Keep protects the class from shrinking and renaming.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep

@Keep
data class UiTipsLimit(
    val totalLimitAmount: String,
    val availableAmount: String,
    val usedAmount: String,
)
