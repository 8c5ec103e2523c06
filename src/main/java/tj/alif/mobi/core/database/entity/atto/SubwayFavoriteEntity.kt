/*
 * Room entity for the subwayfavorites table: one row per saved favorite, carrying its title,
 * ordering and payment routing fields, several nullable.
 */
package tj.alif.mobi.core.database.entity.atto

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("subwayfavorites")
data class SubwayFavoriteEntity(
    val title: String,
    val uuid: String,
    val order: Int,
    @PrimaryKey val payeeAccount: String,
    val accountMethodType: String?,
    val gate: String?,
    val operationType: String?,
    val destAddressMethod: String?,
    val payeeAccountName: String?,
    val categoryId: Int?,
    val type: String,
    val extraInfo: String
)
