/*
 * Filter actions, one carrying a region and one a merchant category, each passed whole rather than
 * by id.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

sealed interface FilterIntent {
    data class AddAllRegion(val region: RegionData): FilterIntent
    data class AddAllCategory(val categoryData: MerchantCategoryData): FilterIntent
}
