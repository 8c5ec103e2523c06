package tj.alif.mobi.feature.uz.installment.data.models.common.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A merchants' category (a tag) as the screens show it: its row id in the cache, its id, name, icon and whether it is picked. */
@Parcelize
data class MerchantCategoryData(
    val localID: Int,
    val id: Int,
    val name: String,
    val iconName: String?,
    val isSelected: Boolean = false,
) : Parcelable
