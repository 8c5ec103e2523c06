package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored "more" block of the UI config, one row per id, kept as its raw text.
 */
@Keep
@Entity
data class UIMoreEntity(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val id: Int,
    val uiMore: String
)
