/*
 * Holds a mutable code and message, and its boolean payload may be null.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class NotificationResponse(
    var code: Int,
    var message: String,
    var payload: Boolean?
) {
}
