package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * A binary attachment of a received ChatMessage, stored on the chat host at fileAdrress; the sent
 * form is BinaryItemPayload.
 */
@Keep
data class BinaryItem(
    var id: String?,
    var binary_type: String?,
    var binary_extra_info: String?,
    var fileAdrress: String?,
)
