/*
 * Immutable list state; error defaults to an empty string, not null.
 */
package tj.alif.mobi.maps.presentation.viewModel.uistates

import tj.alif.mobi.core.model.maps.MapsList

data class MapsListUiState(
    val loading: Boolean = false,
    val listMap: List<MapsList> = listOf(),
    val error: String? = ""
)
