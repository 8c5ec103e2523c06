/*
 * One condition entry: a numeric id, with title, description, icon and position all held as
 * strings.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class OpenSalomConditionsPayload(
    var id: Int,
    var title: String,
    var description: String,
    var icon: String,
    var position: String
)
