/*
 * Immutable UI row for a closed repayment, holding only texts already prepared as UiText.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep

import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class ClosedRepaymentItemUiModel(
    val title: UiText,
    val subtitle: UiText?,
    val amount: UiText,
    val month: UiText
)
