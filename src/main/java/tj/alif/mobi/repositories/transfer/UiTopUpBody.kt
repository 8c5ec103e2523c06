/*
 * Holds one top-up entry: its texts, type, action, image and an optional payload of sections.
 */
package tj.alif.mobi.repositories.transfer

import androidx.annotation.Keep

@Keep
data class UiTopUpBody(
    var id:Int?,
    var description: String,
    var text: String,
    var type: String,
    var action: String,
    var img: String,
    var payload: UiTopUpBodyPayLoad?
)
