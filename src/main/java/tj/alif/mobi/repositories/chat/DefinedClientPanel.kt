/*
 * Client panel record in which only keyword is non-null and the other fields may be absent.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class DefinedClientPanel(
    var keyword: String,
    var panel_description: String?,
    var created_at: String?,
    var id: String?
)
