package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * Asks the room socket to set a message's status (the ChatMessage status field).
 */
@Keep
data class ChangeMessageStatusPayload(var message_id: String?, var status: String?)
