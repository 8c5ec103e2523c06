/*
 * Pairs a filter type with the id of its currently selected option.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType

data class FilterBottomSheetArgs(
    val type: FilterType,
    val selectedId: Int
)
