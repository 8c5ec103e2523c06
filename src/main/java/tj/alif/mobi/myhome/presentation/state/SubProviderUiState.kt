/*
 * Holds the immutable state for a searchable provider list in a category, tied to a home id and a
 * provider id.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.core.model.provider.BaseProvider

data class SubProviderUiState(
    val loading: Boolean = false,
    val provider: List<BaseProvider> = emptyList(),
    val searchText: String = "",
    val categoryName: String = "",
    val homeId: Int = 0,
    val isSearch: Boolean = false,
    val providerId: Int = 0,
)
