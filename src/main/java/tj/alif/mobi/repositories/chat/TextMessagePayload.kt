/*
 * Holds one chat message as mutable properties, with attachments kept as a list of
 * BinaryItemPayload.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class TextMessagePayload(
    var sender_username: String,
    var message_id: String?,
    var conversation_id: String?,
    var text: String?,
    var isHidden: String?,
    var sticker_id: String?,
    var replyed_message_id: String?,
    var forwarded_message_id: String?,
    var invitedAgentUsername: String?,
    var binaries: List<BinaryItemPayload>?,
    var dateTime: String?,
    var sender_publicname: String?,
    var formattedDate: String?,
    var message_type: String? = null
)
