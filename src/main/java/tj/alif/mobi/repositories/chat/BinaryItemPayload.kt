package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * A binary attachment sent over the room socket with a text message (e.g. binary_type "PICTURE").
 */
@Keep
class BinaryItemPayload(
    var binary_name: String,
    var binary_type: String,
    var binary_extra_info: String,
    var binary_data: ByteArray,
)
