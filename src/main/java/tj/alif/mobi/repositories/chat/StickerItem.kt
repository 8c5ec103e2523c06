/*
 * Links a sticker file address to its Sticker record.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class StickerItem(
    var id: String?,
    var name: String?,
    var fileAdrress: String?,
    var sticker: Sticker?,
)
