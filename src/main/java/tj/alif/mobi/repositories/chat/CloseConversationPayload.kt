/*
 * Carries the id of a conversation to close; the id may be null.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class CloseConversationPayload(var conversation_id:String?)
