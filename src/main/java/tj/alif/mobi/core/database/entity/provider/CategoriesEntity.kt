package tj.alif.mobi.core.database.entity.provider

import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.MobileData

/**
 * info is non-null here, though the payload's is nullable. toCategoriesEntity enforces this with
 * !!.
 */
@Keep
data class CategoriesEntity(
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
