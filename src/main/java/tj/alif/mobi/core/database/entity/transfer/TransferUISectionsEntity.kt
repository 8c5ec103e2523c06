/*
 * Room table that stores lists of transfer UI bodies, one list per row, with row ids assigned on
 * insert.
 */
package tj.alif.mobi.core.database.entity.transfer

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

@Keep
@Entity(
    tableName = "TransferUISectionsEntity"
)
data class TransferUISectionsEntity(
    @PrimaryKey(autoGenerate = true)
    val uniqueId : Int? = 0,
    @ColumnInfo(name = "transfer")
    val transfer : List<UiTransferBodiesModel>?= null
)
