/*
 * Immutable values for an electronic check; commission, interest, transactionNum and status may be
 * null.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import tj.alif.mobi.core.ui.utils.UiText

data class ElectronicCheckData(
    val title: UiText,
    val creditNum: String,
    val paymentAmount: UiText,
    val commission: UiText?,
    val interest: String?,
    val date: String,
    val transactionNum: String?,
    val status: UiText?
)
