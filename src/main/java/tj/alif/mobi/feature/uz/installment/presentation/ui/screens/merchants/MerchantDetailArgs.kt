/*
 * Groups a merchant's id, logo, name, tags, stores and region into one value. The tags and stores
 * have no defaults, so callers must always supply them.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import tj.alif.mobi.core.model.installment.merchants.Tags
import tj.alif.mobi.feature.uz.installment.data.models.common.StoreData

data class MerchantDetailArgs(
    val id: Int = 0,
    val logo: String = "",
    val name: String? = "",
    val recommend: Int? = 0,
    val tags: ArrayList<Tags>,
    val stores: ArrayList<StoreData>,
    val region: String = ""
)
