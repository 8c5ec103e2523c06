package tj.alif.mobi.core.network

import androidx.annotation.Keep

/** The server's answer when a request fails: its code and message. */
@Keep
data class ErrorMessage(
    val code: Int,
    val message: String,
)
