/*
 * Holds an overdue credit's title, penalty and payment amount as UiText.
 */
package tj.alif.mobi.salom.presentation.components

import tj.alif.mobi.core.ui.utils.UiText

data class OverDueCredit(val title: UiText, val penalty: UiText, val paymentAmount: UiText)
