/*
 * One payment schedule row, with its date and amount as display texts, plus paid, overdue and
 * partial-payment markers.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

/**
 * By default a row is unpaid, has zero overdue days and no partial-payment text.
 */
@Keep
data class ScheduleItem(
    val date: UiText,
    val year: String,
    val amount: UiText,
    val isPaid: Boolean = false,
    val overdueDays: Int = 0,
    val partiallyPaid: UiText? = null
)
