/*
 * Describes a chat room with its public user, channel and conversation list, all nullable.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class Room(
    var id: String?,
    var created_at: String?,
    var publicUser: User?,
    var channel: ChatChannel?,

    var conversations: List<Conversation>?,
)
