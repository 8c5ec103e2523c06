/*
 * Immutable status and message strings, kept from removal and renaming during code shrinking by
 * Keep.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class FirebaseTokenModel(
    val status: String,
    val message: String
)
