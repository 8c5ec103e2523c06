/*
 * Room row for a merchant in the "merchants" table.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.annotation.Keep

@Keep
@Entity(tableName = "merchants", primaryKeys = ["categoryId", "id"])
data class MerchantsEntity(
    val categoryId: Int,
    val id: Int,
    val integration: Int?,
    val logoPath: String?,
    val name: String?,
    val recommend: Int?
)
