/*
 * Carries a conversation id and a numeric rating; either may be null.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class RateConversationPayload(var conversation_id: String?, var rate: Int?)
