/*
 * Screen state for the category list: its load status, plus the categories, which stay null by
 * default.
 */
package tj.alif.mobi.feature.tj.transfer_category.presentation

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

data class TransferCategoryState(
    val listState: LoaderState = LoaderState.LOADING,
    val list: List<UiTransferCategoryModel>? = null,
)
