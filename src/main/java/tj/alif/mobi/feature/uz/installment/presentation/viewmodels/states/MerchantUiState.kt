/*
 * Immutable state for a merchant list filtered by category and region, buildable with no arguments
 * from its defaults.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

/**
 * Each filter keeps a name, an id and a selected flag, defaulting to empty, zero and false; both
 * loading flags start true.
 */
data class MerchantUiState(
    val loadingFilters: Boolean = true,
    val loadingMerchants: Boolean = true,
    val category: MerchantCategoryData? = null,
    val categories: List<MerchantCategoryData> = emptyList(),
    val regions: List<RegionData> = emptyList(),
    val selectedCategory: String = "",
    val selectedRegion: String = "",
    val isCategorySelected: Boolean = false,
    val isRegionSelected: Boolean = false,
    val selectedCategoryId: Int = 0,
    val selectedRegionId: Int = 0,
)
