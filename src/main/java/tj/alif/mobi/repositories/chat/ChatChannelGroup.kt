/*
 * Holds a named chat channel group whose creation time may be null.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class ChatChannelGroup (
    var id: String,
    var name: String,
    var created_at: String?,
)
