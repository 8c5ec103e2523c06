/*
 * Holds one chat message; every field but user and invitedAgent may be null, and
 * replyedChatMessage and forwardedChatMessage nest further ChatMessage values of the same type.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class ChatMessage(
    var id: String?,
    var text: String?,
    var status: String?,
    var date_viewed: String?,
    var date_recived: String?,
    var date_sent: String?,
    var replyedChatMessage: ChatMessage?,
    var forwardedChatMessage: ChatMessage?,
    var message_description: String?,
    var conversation: Conversation?,
    var binaryItems: List<BinaryItem>?,
    var stickerItem: StickerItem?,
    var user: User,
    var invitedAgent: User
)
