/*
 * Models a chat conversation; every field but invitedAgent may be null, and timestamps stay
 * strings.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class Conversation(var id:String?, var created_at: String?, var last_time_updated:String?, var missed:Boolean?, var ended:Boolean?, var room:Room?, var invitedAgent: User)
