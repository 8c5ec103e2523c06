/*
 * Room table of main screen items keyed by their type string, so it holds at most one row per
 * type, with nullable order and visibility flags.
 */
package tj.alif.mobi.core.database.entity.uis

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MainScreenItemEntity(
    val title : String?,
    val subtitle : String?,
    @PrimaryKey(autoGenerate = false)
    val type : String,
    val style : String?,
    @ColumnInfo(name = "order")
    val order : Int?,
    val isVisible : Boolean?,
    val isChangeable : Boolean?,
    val idApp: String?,
)
