/*
 * Room table "search" of titles; title is the key, so each title is stored once.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search")
data class SearchEntity(
    @PrimaryKey
    val title: String,
)
