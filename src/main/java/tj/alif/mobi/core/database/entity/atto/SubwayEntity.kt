/*
 * Room entity for the subwaystations table, pairing an optional station id with a name.
 */
package tj.alif.mobi.core.database.entity.atto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subwaystations")
data class SubwayEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo("stationId") val stationId: Int?,
    @ColumnInfo("name") val name: String?
)
