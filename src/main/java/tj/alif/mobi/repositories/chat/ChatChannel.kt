/*
 * Holds a chat channel, tying its DefinedClientPanel to a channel group; creation time may be
 * null.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class ChatChannel (
    var id: String,
    var name: String,
    var defienedClientPanel: DefinedClientPanel,
    var channelGroup: ChatChannelGroup,
    var created_at: String?,
)
