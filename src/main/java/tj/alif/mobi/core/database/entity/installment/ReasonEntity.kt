/*
 * Room row holding a reason's text, looked up by integer id.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReasonEntity(
    @PrimaryKey
    val id: Int,
    val body: String
)
