/*
 * Immutable UI state for one credit row: formatted UiText values plus the paid flag, overdue day
 * count and paid progress.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class OneDayCreditUiModel(
    val id: String = "0",
    val title: UiText,
    val subTitle: UiText,
    val nextPaymentAmount: UiText,
    val paidAmount: UiText,
    val remainingAmount: UiText,
    val isPaid: Boolean,
    val activeOverdueDays: Int,
    val overdueText: UiText?,
    val paidProgress: Float
)
