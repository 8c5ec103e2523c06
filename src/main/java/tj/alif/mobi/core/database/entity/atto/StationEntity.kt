/*
 * Room entity for the station table, one row per station keyed by a caller-supplied id.
 */
package tj.alif.mobi.core.database.entity.atto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("station")
data class StationEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo("name") val name: String,
    @ColumnInfo("lineName") val lineName: String,
    @ColumnInfo("lineId") val lineId: Int,
    @ColumnInfo("color") val color: String,
    @ColumnInfo("pinned") val pinned: Int,
    @ColumnInfo("lowercaseName") val lowercaseName: String
)
