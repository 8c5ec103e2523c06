/*
 * Describes the Room row for one category, keyed by its own id rather than a generated one.
 */
package tj.alif.mobi.core.database.entity.provider

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.MobileData

/**
 * Room needs a type converter to store the MobileData info column.
 */
@Keep
@Entity(tableName = "categories")
data class CategoriesEntity(
    @PrimaryKey
    val id: Int,
    val title: String?,
    val parent: Int?,
    val img: String?,
    val index: Int,
    val info: MobileData,
    val type: String?,
    val cashBackRate: String?,
    val cashBackLimit: String?,
    val serviceName: String?
)
