/*
 * Pairs a terminal type key with its value string.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class TerminalType(
   var key: String,
   var value: String
)
