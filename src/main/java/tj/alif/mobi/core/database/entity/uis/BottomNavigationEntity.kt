/*
 * Room table of bottom navigation items, each holding an action, image, text and type.
 */
package tj.alif.mobi.core.database.entity.uis

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BottomNavigationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val action: String,
    val img: String,
    val text: String,
    val type: String,
)
