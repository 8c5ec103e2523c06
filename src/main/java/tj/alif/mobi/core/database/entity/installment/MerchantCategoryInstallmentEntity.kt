/*
 * Room entity for merchant categories; @Keep stops code shrinkers from removing or renaming the
 * class.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(primaryKeys = ["id", "name"])
data class MerchantCategoryInstallmentEntity(
    val id: Int,
    val localID: Int,
    val name: String,
    val iconName: String?,
    val isSelected: Boolean = false,
)
