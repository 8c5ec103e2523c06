/*
 * Three intents, each carrying exactly one payload: a selected filter, a region or a merchant
 * category. Because the interface is sealed, a when over MerchantIntent can cover all three
 * without an else branch.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

sealed interface MerchantIntent {
    data class UpdateFilter(val filter: SelectedFilter) : MerchantIntent
    data class AddAllRegion(val region: RegionData) : MerchantIntent
    data class AddAllCategory(val categoryData: MerchantCategoryData) : MerchantIntent
}
