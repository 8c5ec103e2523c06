/*
 * Room row describing a file entry, linked to an activity through idActivity.
 */
package tj.alif.mobi.core.database.entity.installment.activity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AreaFileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val type: String,
    val key: String,
    val title: String,
    val idActivity: Int
)
