/*
 * Holds one top-up item: required display and action strings, a nullable id and an optional nested
 * payload.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class UiTopUpBody(
    var id: Int?,
    var description: String,
    var text: String,
    var type: String,
    var action: String,
    var img: String,
    var payload: UiTopUpBodyPayLoad?
)
