/*
 * Holds the immutable state for a payment result view: the date parts, the home, the amount text
 * and the paid items.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.PayDto

/**
 * monthID holds a string resource id, not a month number.
 */
data class PayResultUiState(
    val date: String = "",
    val monthID: Int = R.string.september,
    val currentDay: String = "",
    val time: String = "",
    val homeName: String = "",
    val homeID: Int = 0,
    val amount: String = "",
    val payItems: List<PayDto> = listOf(),
)
