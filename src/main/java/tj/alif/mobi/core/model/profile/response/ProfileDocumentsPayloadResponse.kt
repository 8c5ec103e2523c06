/*
 * Holds one profile document entry: a title paired with its url.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class ProfileDocumentsPayloadResponse (
    val title: String,
    val url: String
)
