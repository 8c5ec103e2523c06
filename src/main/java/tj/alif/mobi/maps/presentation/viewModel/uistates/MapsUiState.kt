/*
 * Immutable paged-list state; endReached starts false and error starts as an empty string.
 */
package tj.alif.mobi.maps.presentation.viewModel.uistates

import tj.alif.mobi.core.model.maps.MapsList

data class MapsUiState(
    val loading: Boolean = false,
    val listMap: List<MapsList> = listOf(),
    val endReached: Boolean = false,
    val error: String? = ""
)
