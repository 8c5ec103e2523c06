/*
 * Groups the schedule rows with a display text for the paid count.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class ScheduleUiModel(
    val paidCountText: UiText,
    val items: List<ScheduleItem>
)
