/*
 * Room row for an activity area: an integer id with its text body.
 */
package tj.alif.mobi.core.database.entity.installment.activity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActivityAreaEntity(
    @PrimaryKey
    val id: Int,
    val body: String
)
