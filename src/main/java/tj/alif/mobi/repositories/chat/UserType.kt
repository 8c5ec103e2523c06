package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

/**
 * The kind of chat user, named by pid (e.g. "public-user"); id is absent until the server assigns it.
 */
@Keep
data class UserType(
    var id: String? = null,
    var pid: String,
)
