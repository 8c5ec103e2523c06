/*
 * Mutable wrapper pairing a status code and a message with an optional sections payload.
 */
package tj.alif.mobi.core.model.ui.response

import androidx.annotation.Keep

import tj.alif.mobi.core.model.transfer.UiSectionsModel

@Keep
data class UiResponse(
    var code: Int,
    var message: String,
    var payload: UiSectionsModel?
)
