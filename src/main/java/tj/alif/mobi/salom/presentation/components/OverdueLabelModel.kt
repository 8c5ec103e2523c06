/*
 * Holds the heading, overdue credits and total that OverdueLabel displays.
 */
package tj.alif.mobi.salom.presentation.components

import tj.alif.mobi.core.ui.utils.UiText

data class OverdueLabelModel(
    val title: UiText,
    val overdueList: List<OverDueCredit>,
    val totalPaymentAmount: UiText
)
