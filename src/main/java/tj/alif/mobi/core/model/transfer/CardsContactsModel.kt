/*
 * Pairs a type and name with an integer icon and a changeable selected flag.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class CardsContactsModel(
    val type: String,
    val name: String,
    val icon: Int,
    var selected: Boolean = false
)
