/*
 * Response holding a code, a message and a non-null mutable list of document payloads.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class OpenSalomDocsModel(
    var code: Int,
    var message: String,
    var payload: MutableList<OpenSalomDocsPayload>
)
