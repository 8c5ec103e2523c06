/*
 * Room row for a region: an integer id, a key string and text body.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RegionEntity(
    @PrimaryKey
    val id: Int,
    val key: String,
    val body: String
)
