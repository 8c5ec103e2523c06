/*
 * One penalty period: date-range text, day count, charged and paid amounts, paid flag.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class PenaltyItem(
    val fromToDates: UiText,
    val dayCount: Int,
    val amount: UiText,
    val paidAmount: UiText,
    val isPaid: Boolean
)
