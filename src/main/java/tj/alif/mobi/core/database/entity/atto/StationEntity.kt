package tj.alif.mobi.core.database.entity.atto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("subway_stations")
data class StationEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo("name") val name: String,
    @ColumnInfo("line_name") val lineName: String,
    @ColumnInfo("line_id") val lineId: Int,
    @ColumnInfo("color") val color: String,
    @ColumnInfo("pinned") val pinned: Int,
    @ColumnInfo("lowercase_name") val lowercaseName: String
)
