package com.fensanix.sdk.support.utils

import android.webkit.MimeTypeMap
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import java.util.regex.Pattern

/**
 * Anchored at both ends: the markup must be the whole message, with no trailing text.
 */
val imagePattern: Pattern by lazy { Pattern.compile("^!\\[([^\\]]*)]\\(([^)]*)\\)$") }

/**
 * Makes the following transform of an image markdown message
 *
 * from (type=text/plain, data=![alt text](url))
 *
 * to (type=mime_type_of_file, data=url)
 */
fun transformMessageIfNeed(message: HistoryMessage): HistoryMessage {
    if (message.type != "text/plain") {
        return message
    }

    val (_, url) = imagePattern.toRegex().find(message.data)?.destructured ?: return message

    if (url.isBlank()) {
        return message
    }

    val extension  = MimeTypeMap.getFileExtensionFromUrl(url)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

    // Unknown extensions give null, so links without a recognised file type stay plain text.
    if (mimeType.isNullOrBlank()) {
        return message
    }

    return message.copy(type = mimeType, data = url)
}
