/*
 * Holds one public user's client panel: a defined panel, required name and description, plus
 * optional user, room, channel and timestamp text.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class PublicUserClientPanel(
    var defienedClientPanel: DefinedClientPanel,
    var name: String,
    var panel_description: String,
    var user: User?,
    var id: String?,
    var room_id: String?,
    var channel_name: String?,
    var created_at: String?,
    var last_date_used: String?,
)
