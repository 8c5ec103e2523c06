/*
 * Immutable UI row for an active repayment. It holds texts already prepared as UiText, numeric
 * progress and payment values, the overdue flag and the due date.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep

import java.time.LocalDate

import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class ActiveRepaymentItemUiModel(
    val id: String,
    val creditNum: String,
    val title: UiText,
    val subtitle: UiText?,
    val overdueText: UiText?,
    val paymentCountText: UiText?,
    val paidProgress: Float,
    val paidAmount: UiText,
    val remainAmount: UiText,
    val btnText: UiText,
    val paymentAmount: Double,
    val isOverdue: Boolean,
    val date: LocalDate,
    val isOneDays: Boolean
)
