/*
 * Response wrapper whose message and nullable services list can be replaced after construction.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardServicesModel(
    val code: Int,
    var message: String,
    var payload: MutableList<CardServicesPayload>?
)
