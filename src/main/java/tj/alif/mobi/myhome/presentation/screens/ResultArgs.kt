/*
 * Holds an amount, a home name and id, and payment items, defaulting to empty or zero.
 */
package tj.alif.mobi.myhome.presentation.screens

import java.util.ArrayList
import tj.alif.mobi.myhome.data.model.PayDto

data class ResultArgs(
    val amount: String = "",
    val homeName: String = "",
    val homeID: Int = 0,
    val items: ArrayList<PayDto> = arrayListOf()
)
