/*
 * Immutable snapshot of loading and error state alongside transfer categories and providers, both
 * lists defaulting to null rather than empty.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.provider.IProviders
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

data class CategoriesState(
    val isLoading: Boolean = false,
    val error: String = "",
    val transfers: List<UiTransferCategoryModel>? = null,
    val providerList: List<IProviders>? = null
)
