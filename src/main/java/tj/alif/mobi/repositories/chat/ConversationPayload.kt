/*
 * Holds one chat conversation's fields as nullable mutable strings, including missed, ended and
 * date_sent, which are text rather than booleans or dates.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
data class ConversationPayload(
    var text: String?,
    var message_description: String?,
    var date_sent: String?,
    var publicUserUsername: String?,
    var room_id: String?,
    var conversation_id: String?,
    var started_in_offline_time: String?,
    var missed: String?,
    var ended: String?,
    var agentInvitedUsername: String?,
    var messageSenderUsername: String?
)
