package tj.alif.mobi.core.database.entity.installment

import androidx.annotation.Keep

@Keep
data class MerchantsEntity(
    val categoryId: Int,
    val id: Int,
    val integration: Int?,
    val logoPath: String?,
    val name: String?,
    val recommend: Int?
)
