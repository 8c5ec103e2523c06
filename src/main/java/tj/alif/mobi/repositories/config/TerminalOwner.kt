/*
 * Holds a terminal owner's numeric id and its name, nested inside Terminal.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class TerminalOwner(
   var id: Int,
   var name: String
)
