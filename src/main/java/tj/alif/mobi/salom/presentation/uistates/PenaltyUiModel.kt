/*
 * Groups penalty rows; the total text may be null.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class PenaltyUiModel(
    val totalPenaltyAmount: UiText?,
    val items: List<PenaltyItem>
)
