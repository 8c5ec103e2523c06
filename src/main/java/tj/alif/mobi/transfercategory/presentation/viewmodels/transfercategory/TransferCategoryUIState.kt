/*
 * Immutable state for the transfer category screen. Every field defaults to false or empty, so the
 * no-argument constructor gives a non-loading initial state.
 */
package tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory

import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

data class TransferCategoryUIState(
    val loading: Boolean = false,
    val transferCategoryList: List<UiTransferBodiesModel> = emptyList(),
    val title: String = "",
    val uiBaseUrl: String = "",
    val hasChild: Boolean = false,
    val type: String = ""
)
