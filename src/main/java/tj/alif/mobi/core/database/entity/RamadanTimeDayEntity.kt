/*
 * Room row holding suhur and iftar times, one per date string.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RamadanTimeDayEntity(
    @PrimaryKey
    val date: String,
    val suhur: String,
    val iftar: String,
)
