/*
 * Describes the Room row for one stored notification, keyed by a generated local id that is kept
 * apart from the server's id.
 */
package tj.alif.mobi.core.database.entity.notifications

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index lets the same remote id be stored once per filter type, and a repeated pair
 * conflicts on insert.
 */
@Keep
@Entity(
    tableName = NotificationEntity.TABLE_NAME,
    indices = [Index(value = ["remote_id", "filter_type"], unique = true)]
)
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val localId: Int,
    @ColumnInfo(name = "remote_id")
    val id: Int,
    @ColumnInfo(name = "filter_type")
    val filterType: String,
    val title: String,
    val message: String?,
    val date: String,
    val image: String?,
    val userphone: String?,
    val type: String
) {
    companion object {
        const val TABLE_NAME = "notifications"
    }
}
