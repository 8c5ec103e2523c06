/*
 * Holds a response code, a message and an optional list of VisaOrder entries.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep
import tj.alif.mobi.core.model.appdata.VisaOrder

@Keep
data class OrderedCardsModel(
    val code: Int,
    val message: String,
    val payload: List<VisaOrder>?,
)
