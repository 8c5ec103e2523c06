/*
 * Names a sticker with an id and status text, all nullable.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class Sticker(
    var id: String?,
    var name: String?,
    var status: String?,
)
