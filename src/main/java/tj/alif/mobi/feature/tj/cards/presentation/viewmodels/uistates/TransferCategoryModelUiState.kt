/*
 * Transfer category load state: a loading flag, a model that stays null until set, and nullable
 * error text.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

data class TransferCategoryModelUiState(
    val loading: Boolean = false,
    val transferCategoryModel: UiTransferCategoryModel? = null,
    val error: String? = ""
)
