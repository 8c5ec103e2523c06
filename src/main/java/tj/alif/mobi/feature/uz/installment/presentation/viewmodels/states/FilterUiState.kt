/*
 * Holds the state of a filter picker that lists either merchant categories or regions, chosen by
 * type, with one selected id.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

/**
 * Defaults to the region type, an empty title and a selectedId of 0.
 */
data class FilterUiState(
    val title: String = "",
    val type: FilterType = FilterType.REGION,
    val categories: List<MerchantCategoryData> = emptyList(),
    val region: List<RegionData> = emptyList(),
    val selectedId: Int = 0,
)
