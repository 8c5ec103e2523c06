/*
 * Holds a nullable list of payment items, empty by default, and optional home data.
 */
package tj.alif.mobi.myhome.presentation.screens

import java.util.ArrayList
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.response.MyHomeData

data class PayAllArgs(
    val payItems: ArrayList<PayDto>? = arrayListOf(),
    val homeData: MyHomeData? = null
)
