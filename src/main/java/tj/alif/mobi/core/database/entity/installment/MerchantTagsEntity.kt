/*
 * Room entity for the merchantTags table; its composite key holds each tag id once per merchant.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "merchantTags", primaryKeys = ["merchantId", "id"])
data class MerchantTagsEntity(
    val merchantId: Int,
    val id: Long,
    val body: String?,
    val name: String?,
)
